/*
 * Runs a foreground service that keeps a call visible as a notification and ties the call's
 * lifetime to the view model's RTC events. onCreate creates the notification channel, starts a
 * 32-second shutdown timer, attaches the in-live-screen observer and launches two coroutines on
 * the shared scope. onStartCommand builds the notification and enters the foreground;
 * RtcEventCollector can call it again through startService to swap the notification's target.
 * onDestroy detaches the observer, cancels the scope and posts false to every CallStateHolder flag
 * this service sets.
 */
package com.android.zero.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.callbacks.LiveDataObserver
import app.scope.CoroutineScopeHolder
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.inlive.presentation.BaseInLiveViewModel
import com.android.zero.R
import com.android.zero.live.beforelive.presentation.RingingActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import callstate.CallStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notification.listener.InjectableService
import java.util.Timer
import java.util.TimerTask

class OngoingCallService : InjectableService(), CoroutineScopeHolder {

    /**
     * Every launch uses a safe call, so if the scope is null, no coroutine runs.
     */
    override var coroutineScope: CoroutineScope? = null
    val logTag = "OngoingService"
    @JvmField var timer: Timer? = null

    /**
     * Read by the timer, both launches and RtcEventCollector, so reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var baseInLiveViewModel: BaseInLiveViewModel

    /**
     * Lazy so one stored instance is both added in onCreate and removed in onDestroy; a fresh
     * instance would not match in removeObserver.
     */
    private val inLiveScreenObserver by lazy { LiveDataObserver(this, 3) }


      override fun onCreate() {
        super.onCreate()
        ensureActiveScope()
        Log.i(logTag, "onCreate: ")
        // Channels exist only from API 26; the id "ongoingcall" must match the one passed to
        // NotificationCompat.Builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel(
                "ongoingcall",
                "Ongoing Call",
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager = getSystemService(NotificationManager::class.java) as NotificationManager
            manager.createNotificationChannel(chan)
        }

          // After 32 seconds the room is closed and the service stops itself
          timer = Timer()
          timer?.schedule(object : TimerTask() {
              override fun run() {
                  // run executes on the Timer thread, so close is handed to the coroutine scope
                  // while stopSelf is called right away without waiting for it.
                  coroutineScope?.launch {
                      baseInLiveViewModel.close()
                  }
                  stopSelf()
              }
          }, 32000)

          // Registered with observeForever, so it stays attached until onDestroy removes it.
          CallStateHolder.inLiveScreen.observeForever(
              inLiveScreenObserver
          )

          coroutineScope?.launch {
              baseInLiveViewModel.observeRtc()
          }

          // A separate coroutine so this collection suspends independently of observeRtc; if the
          // flow is null, nothing is collected.
          coroutineScope?.launch {
              baseInLiveViewModel.onRtcDataEventUpdate?.collect(RtcEventCollector(this@OngoingCallService))
          }

    }

    override fun onDestroy() {
        Log.i(logTag, "onDestroy: ")
        CallStateHolder.inLiveScreen.removeObserver(inLiveScreenObserver)
        StartLiveIntent.resetValues()
        coroutineScope?.cancel()
        // postValue delivers on the main thread later, so observers see these false values after
        // onDestroy returns.
        CallStateHolder.callActive.postValue(false)
        CallStateHolder.serviceRunning.postValue(false)
        CallStateHolder.inLiveScreen.postValue(false)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        StartLiveIntent.isRoomActive = true
        val callType = intent?.getStringExtra("callType")
        val callerName = intent?.getStringExtra("callerName")
        // The default 2 applies when the extra is missing; a null intent gives null, which takes
        // the else branch below.
        val classFlag = intent?.getIntExtra("classFlag", 2)

        CallStateHolder.serviceRunning.postValue(true)

        // Only classFlag 1 opens RingingActivity; 2, any other value or null opens InLiveActivity
        // and marks the in-live screen as shown.
        val notifyIntent: Intent = if (classFlag == 1) {
            Intent(this, RingingActivity::class.java)
        } else {
            CallStateHolder.inLiveScreen.postValue(true)
            Intent(this, InLiveActivity::class.java)
        }

        var pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntentFlags = pendingIntentFlags or PendingIntent.FLAG_IMMUTABLE
        }

        // Request codes 0 and 1 keep the two PendingIntents apart, since extras do not count when
        // Android matches them and FLAG_UPDATE_CURRENT would otherwise overwrite one with the
        // other.
        val pendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, pendingIntentFlags)

        val endCallIntent: Intent = if (classFlag == 1)
            Intent(this, RingingActivity::class.java)
        else
            Intent(this, InLiveActivity::class.java)

        // This extra is the only thing that sets the action intent apart from the content intent's
        // target.
        endCallIntent.putExtra("EndCall", true)

        val callPendingIntent = PendingIntent.getActivity(
            this, 1, endCallIntent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT
            else
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(this, "ongoingcall")
            .setContentTitle(callerName)
            .setContentText(callType)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentIntent(pendingIntent)
            .addAction(
                R.drawable.ic_end_call,
                HtmlCompat.fromHtml(
                    "<font color=\"" + ContextCompat.getColor(
                        this,
                        R.color.red_disconnect
                    ) + "\">End Call</font>", HtmlCompat.FROM_HTML_MODE_LEGACY
                ), callPendingIntent
            )
            .build()
        // The fixed id 112 means each later onStartCommand replaces the same notification instead
        // of adding one.
        startForeground(112, notification)
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

}
