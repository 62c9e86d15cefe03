/*
 * Plays an incoming-meeting ring or vibration and ends it after a fixed timeout, optionally
 * posting a missed-call notification. One shared instance comes from getInstance. playThisAudio
 * reads the ringer mode into the status and vstatus fields, starts a MediaPlayer or a repeating
 * vibration, and posts delayedStopRunnable on a fresh Handler. When that runnable fires, or when a
 * caller calls stopAudio, the timer in TimerHolder is cancelled and playback and vibration stop.
 * Only the runnable goes on to run the caller's timeOutBlock, so that block runs on timeout and
 * not on a direct stopAudio.
 */
package com.android.zero.call

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Vibrator
import android.service.notification.StatusBarNotification
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.net.toUri

import com.android.zero.R
import com.android.zero.onboard.ui.DeeplinkActivity
import com.android.zero.service.CallNotificationActionReceiver

import app.notification.NONE
import notifications.NotificationComparator

import callstate.CallStateHolder

import timer.TimerHolder

import v4.AppContextHolder

import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.random.Random

class MeetingCallManager {

    /**
     * Holds the player of the latest sounding ring; stopAudio and the focus listener act only on
     * this one.
     */
    private var mediaPlayer: MediaPlayer? = null
    var afChangeListener: OnAudioFocusChangeListener? = null

    var audioManager: AudioManager? = null
    /**
     * True when the ring should sound; it is set from the ringer mode, or forced true by
     * forceStatus.
     */
    private var status: Boolean = true
    /**
     * Replaced on each playThisAudio call, so removing the timeout works only through the current
     * handler.
     */
    private var handler: Handler? = null
    var playbackAttributes: AudioAttributes? = null
    var mvibrator: Vibrator? = null
    /**
     * True when the ring should vibrate instead; it is read only when status is false.
     */
    private var vstatus: Boolean = false
    /**
     * Assigned late in playThisAudio, so isInitialized guards the removal at the start of the next
     * call.
     */
    lateinit var delayedStopRunnable: Runnable

    fun playThisAudio(
        context: Context,
        uri: Uri,
        skipIfPlaying: Boolean,
        looping: Boolean = false,
        forceStatus: Boolean = false,
        showMissedCall: Boolean = false,
        timeOutBlock: () -> Unit
    ) {
        // If a ring is already playing, skipIfPlaying keeps it and returns; otherwise it is
        // stopped and the new ring starts.
        if (mediaPlayer?.isPlaying == true) {
            if (skipIfPlaying) return else mediaPlayer?.stop()
        }
        // This must run before handler is replaced below, since only the old handler holds the
        // previous timeout; without it the old timeout could stop the new ring early.
        if (::delayedStopRunnable.isInitialized) handler?.removeCallbacks(delayedStopRunnable)

        try {
            // status and vstatus are fields, so a vibrate mode seen on an earlier call keeps
            // vstatus true until a later call finds silent mode.
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            audioManager?.let {
                when (it.ringerMode) {
                    AudioManager.RINGER_MODE_SILENT -> {
                        status = false
                        vstatus = false
                    }
                    AudioManager.RINGER_MODE_VIBRATE -> {
                        status = false
                        vstatus = true
                        Log.e("Service!!", "vibrate mode")
                    }
                    AudioManager.RINGER_MODE_NORMAL -> status = true
                }
            }
            Log.d("SilentMode!!", "$status $vstatus")

            // forceStatus sends control into the sound branch even in silent or vibrate mode,
            // which skips vibration.
            if (forceStatus) {
                status = forceStatus
            }

            // Handler() binds to the calling thread's Looper, so playThisAudio must run on a
            // thread that has one; otherwise the constructor throws and the catch below only
            // prints it.
            handler = Handler()
            if (status) {
                // The ring pauses only on a permanent loss of focus; transient losses leave it
                // playing.
                afChangeListener =
                    OnAudioFocusChangeListener { focusChange ->
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            if (mediaPlayer != null && mediaPlayer!!.isPlaying) mediaPlayer!!.pause()
                        }
                    }

                val myKM =
                    context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

                // MediaPlayer.create returns null if the uri can't be played; the !! then throws
                // into the catch, so nothing rings and no timeout is posted.
                mediaPlayer = MediaPlayer.create(context, uri)
                mediaPlayer!!.isLooping = looping

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    playbackAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()

                    val focusRequest =
                        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(playbackAttributes!!)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(afChangeListener!!, handler!!).build()


                    mediaPlayer!!.start()

                } else {
                    val result = audioManager!!.requestAudioFocus(
                        afChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    )
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            // On older versions the ring only sounds when focus is granted.
                            mediaPlayer!!.start()
                        } else {
                            TODO("VERSION.SDK_INT < LOLLIPOP_MR1")
                        }
                    }
                }
            } else if (vstatus == true) {
                mvibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

                val pattern = longArrayOf(0, 250, 200, 250, 150, 150, 75, 150, 75, 150)
                // The pattern alternates wait and vibrate durations in milliseconds, and repeat
                // index 0 loops the whole pattern until stopAudio cancels the vibrator.
                mvibrator?.vibrate(pattern, 0)
                Log.e("Service!!", "vibrate mode start")
            }

            // Runs once, 50 s after the ring starts (TimeUnit gives 50,000 ms), unless a later
            // playThisAudio or stopAudio(true) removes it first.
            delayedStopRunnable = Runnable {
                Log.d("Incoming Call!!", "10 Seconds")

                if (showMissedCall) {
                    val notificationId: Int = NONE
                    // req serves as the PendingIntent request code. Because setAction runs last,
                    // its text is also the intent's action in place of ACTION_VIEW.
                    val req = abs(Random(291666756).nextInt())
                        .rem(Int.MAX_VALUE)
                    val intent = Intent(context, DeeplinkActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("deep_link", "/myCallLogs")//Add data on bundle which you want to redirect from notificationit Click
                        data = "/myCallLogs".toUri()
                        putExtra("true", true)
                        setAction(req.toString())
                    }

                    // FLAG_IMMUTABLE is used only from API 23, so older versions get
                    // FLAG_UPDATE_CURRENT alone, which makes a matching existing PendingIntent
                    // take this intent's extras.
                    val flags = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        }
                        else -> {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    }

                    val pendingIntent = PendingIntent.getActivity(context, req, intent, flags)

                    // Decide the corresponding text
                    val message =
                        StringBuilder("Miss call: You have got miss call on Ringdesk")

                    //Use RemoteViews for customise the notification layout
                    val notificationLayout =
                        RemoteViews(context.packageName, R.layout.misscall_layout)
                    // Tapping the missCallLayout area of the custom layout opens the call-log deep
                    // link through DeeplinkActivity.
                    notificationLayout.setOnClickPendingIntent(R.id.missCallLayout, pendingIntent)
                    notificationLayout.setTextViewText(R.id.tv_user_name, message.toString())
                    // Channel id "Calls" must match the channel created below for the notification
                    // to show on Android O and later.
                    val builder = NotificationCompat.Builder(context, "Calls")
                        .setContentTitle(message.toString())
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentTitle(message.toString())
                        .setSmallIcon(R.drawable.ic_call_24px)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setContent(notificationLayout)
                        .setAutoCancel(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)

                    // activeNotifications needs API 23, so the trim is skipped on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val notifications: MutableList<StatusBarNotification> =
                            notificationManager.activeNotifications
                                .toMutableList()

                        // Once 24 or more notifications are active, cancel the first one in comparator order
                        if (24 <= notifications.size) {
                            val nm =
                                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                            Collections.sort<StatusBarNotification>(
                                notifications,
                                NotificationComparator
                            )
                            // Only one notification is cancelled per timeout, so a count well
                            // above the limit drops by one each time.
                            if (notifications.isNotEmpty()) {
                                nm.cancel(notifications[0].tag, notifications[0].id)
                            }
                        }
                    }

                    val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // Create or update.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        val name: CharSequence = "Calls"
                        val description = "When you receive a calls on Talkora"
                        val importance = NotificationManager.IMPORTANCE_HIGH
                        // Creating a channel whose id already exists leaves its importance as it
                        // was, so repeated timeouts keep the first channel's importance.
                        val mChannel = NotificationChannel("Calls", name, importance)

                        // Configure the notification channel.
                        mChannel.description = description
                        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        nm.createNotificationChannel(mChannel)
                    }

                    val context1 = AppContextHolder.context

                    // Both broadcasts go out before the notification is posted: first a bare
                    // action broadcast, then an explicit one to CallNotificationActionReceiver
                    // with STOP_RING_TONE as both its action and its ACTION_TYPE extra.
                    val intent2 = Intent(context1, CallNotificationActionReceiver::class.java)
                    context.sendBroadcast(Intent("FINISI_INCOMIN_ACTIVITY"))
                    intent2.putExtra("ACTION_TYPE", "STOP_RING_TONE")
                    intent2.action = "STOP_RING_TONE"

                    context.sendBroadcast(intent2)


                    val notification = builder.build()
                    // The tag and id are fixed, so a new missed-call notification replaces the
                    // previous one instead of adding another.
                    nm.notify("meeting", 101, notification)
                    // CallStateHolder is cleared only on this missed-call path.
                    CallStateHolder.clear()
                }

                // Sound and vibration stop on every timeout, with or without a notification,
                // before timeOutBlock runs.
                stopAudio()
                timeOutBlock()
            }
            handler?.postDelayed(
                delayedStopRunnable,
                TimeUnit.SECONDS.toMillis(50)
            )

        } catch (e: Exception) {
            // Failures are only printed, so a caller can't tell whether ringing started or a
            // timeout was scheduled.
            e.printStackTrace()
        }
    }

    /**
     * Stops the ring without running timeOutBlock. With cancelDelayedStop true the pending timeout
     * is removed too; delayedStopRunnable is lateinit, so that needs an earlier playThisAudio to
     * have assigned it, or the call throws.
     */
    fun stopAudio(cancelDelayedStop: Boolean = false) {
        TimerHolder.timer?.cancel()
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()

        }
        mvibrator?.cancel()
        if (cancelDelayedStop) {
            handler?.removeCallbacks(delayedStopRunnable)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: MeetingCallManager? = null

        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * synchronized stops two threads from each creating one.
         */
        fun getInstance(): MeetingCallManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: createInstance().also { INSTANCE = it }
            }
        }

        private fun createInstance(): MeetingCallManager {
            return MeetingCallManager()
        }
    }
}
