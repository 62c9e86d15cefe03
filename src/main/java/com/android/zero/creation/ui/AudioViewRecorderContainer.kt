/*
 * Hosts an audio recording widget whose layout comes from a styleable attribute, and switches its
 * mic, pause, timer, try-again and next controls between idle, recording and finished states.
 * Clicks go through onClick, which creates a RecordAudioViewModel on first use and then calls this
 * view's own MediaCacheListener callbacks onCancelled, onFinished or onStarted. onCancelled checks
 * permissions and starts the recorder with a one-second Timer. onFinished stops both and shows the
 * finished controls only if the recorded file exists. State changes are forwarded to
 * recordListener, set through setRecordListener1 or the field.
 */
package com.android.zero.creation.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.android.zero.R
import com.android.zero.creation.viewmodels.RecordAudioViewModel

import java.io.File
import java.util.Timer

import app.creation.upload.RecordingTimerTask

import v4.AppContextHolder

import app.media.ui.RecordTimerUpdate

import player.MediaCacheListener
import player.ProgressListener

/**
 * Implements MediaCacheListener so the callbacks it forwards to recordListener can also be
 * triggered by its own clicks.
 */
class AudioViewRecorderContainer(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), View.OnClickListener, MediaCacheListener {

    /**
     * inflate with a non-null parent attaches the layout and returns that parent, so this is the
     * container itself; every child lookup goes through it.
     */
    lateinit var binding: View

    lateinit var next: View
    lateinit var nextText: View
    lateinit var tryAgain: View
    lateinit var tryAgainText: View
    lateinit var micButton: View
    lateinit var pauseButton: View
    lateinit var timer: TextView
    lateinit var timerContainer: LinearLayout
    lateinit var recordText: TextView
    lateinit var audioPlayerView: ExtendedExoPlayerView
    lateinit var lifecycleOwner:LifecycleOwner

    /**
     * Stays null until the first click. Later calls that use ?. skip their work, while onCancelled
     * and stopRecording use !! and throw.
     */
    @JvmField var viewModel: RecordAudioViewModel? = null
    var recordListener: MediaCacheListener? = null

    init {
        // Views are inflated and looked up only when attrs is non-null; otherwise every lateinit
        // view stays unset and any later access to it throws.
        attrs?.let {
            val typedArray =
                context.theme.obtainStyledAttributes(it, R.styleable.AudioViewRecorderContainer, 0, 0)
            // Index 0 of the styleable gives the layout to inflate; the -1 returned when it is
            // absent is not a valid resource for inflate.
            val layoutResId = typedArray.getResourceId(0, -1)

            binding = LayoutInflater.from(context).inflate(layoutResId, this)

            next = binding.requireViewById(R.id.go_next)
            tryAgain = binding.requireViewById(R.id.record_again)
            timer = binding.requireViewById(videocall.global.free.wifi.calling.app.R.id.timer)
            timerContainer = binding.requireViewById(R.id.timer_con)
            micButton = binding.requireViewById(R.id.record_mic)
            pauseButton = binding.requireViewById(R.id.record_mic_pause)
            nextText = binding.requireViewById(R.id.go_next_text)
            tryAgainText = binding.requireViewById(R.id.record_again_text)
            recordText = binding.requireViewById<TextView>(R.id.record_text)
            audioPlayerView = binding.requireViewById(R.id.audio_player_view)

            micButton.setOnClickListener(this)
            pauseButton.setOnClickListener(this)
            tryAgain.setOnClickListener(this)
            next.setOnClickListener(this)
            nextText.setOnClickListener(this)
            tryAgainText.setOnClickListener(this)

            // Puts the controls in the idle state before the first click.
            resetViews()
        }
    }

    override fun onClick(view: View?) {
        if (viewModel == null) {
            viewModel = RecordAudioViewModel()
            // post runs each RecordTimerUpdate, built from this view and the tick's values, on the
            // UI thread.
            viewModel!!.listener = object : ProgressListener {
                override fun onProgress(time: String, i: Int) {
                    post(RecordTimerUpdate(this@AudioViewRecorderContainer, time, i))
                }
            }
        }

        // The mic button toggles: when not recording it calls onCancelled, which checks
        // permissions and starts recording; while recording it finishes with fromUser true.
        val micClicked = (view?.id == R.id.record_mic)
        if (micClicked) {

            if (!viewModel!!.isRecording) {
                onCancelled()

            } else {
                onFinished(viewModel!!.file, viewModel!!.time, true)

            }

        } else if (view?.id == R.id.record_mic_pause) {

            // Pause ends the take through stopRecording, which reaches onFinished with fromUser
            // true.
            stopRecording()

        } else if (view == tryAgain || view == tryAgainText) {

            // Try again reuses onStarted, which resets the views, deletes the previous file and
            // prepares the recorder again.
            onStarted()

        } else if (view == next || view == nextText) {

            // Next is only made visible by onFinished after it finds an existing file, and it
            // passes that file on.
            recordListener?.onCached(viewModel?.file)

        }
    }


    override fun onStarted() {

        // The listener hears onStarted first, then onReleased from resetViews.
        recordListener?.onStarted()

        resetViews()

        viewModel?.let {
            if (it.file != null) {
                it.file!!.delete()
            }

            it.prepareRecorder()

        }

    }

    /**
     * The file and time arguments are not used here: time is read from the recorder, the recorder
     * and tick timer are stopped, and viewModel.file decides which views to show.
     */
    override fun onFinished(file: File?, time: Int, fromUser: Boolean) {
        viewModel?.apply {
            // The time is captured before stopRecord, and this value, not the time argument, is
            // what the listener receives.
            this.time = this.recorder.elapsedTime()
            this.recorder.stopRecord()
            this.isRecording = false
            // cancel stops further ticks and purge drops cancelled tasks from the queue; clearing
            // the field lets onCancelled arm a new Timer.
            if (this.timer != null) {
                this.timer!!.cancel()
                if (this.timer != null) {
                    this.timer!!.purge()
                }
                this.timer = null
            }
        }

        // With no file on disk the view returns to idle instead of offering next or try again.
        val fileExits = viewModel?.file != null && viewModel!!.file!!.exists()
        if (fileExits) {

            Log.d("RecordAudioBottomSheet", "file path = ${viewModel?.file}")

            timer.visibility = View.GONE

            next.visibility = View.VISIBLE
            nextText.visibility = View.VISIBLE
            tryAgain.visibility = View.VISIBLE
            tryAgainText.visibility = View.VISIBLE

            micButton.visibility = View.GONE
            pauseButton.visibility = View.GONE
            recordText.visibility = View.GONE


            // Forwards the recorder-measured time together with the caller's fromUser flag.
            recordListener?.onFinished(viewModel!!.file,viewModel!!.time,fromUser)
        } else {
            resetViews()
        }
    }

    /**
     * Starts a recording only when both permissions are held; otherwise it asks for them or opens
     * settings, then shows a toast and leaves the views unchanged.
     */
    override fun onCancelled() {

        // Throws if no view model has been created yet.
        val viewModel = viewModel!!

        var shouldRecord = false

        val writeExternalStorageGranted = ContextCompat.checkSelfPermission(
            AppContextHolder.context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val recordAudioGranted = ContextCompat.checkSelfPermission(
            AppContextHolder.context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        if (writeExternalStorageGranted && recordAudioGranted) {
            shouldRecord = true
        } else {
            // A stored count, defaulting to 0, picks the branch: with a count of 2 on API 30 or
            // later the settings screen opens, while a count of 1, or any count below API 30,
            // requests the permissions again.
            val audioPermissionDeniedCount = AppContextHolder.context
                .getSharedPreferences(
                    "PERSIST_PREF",
                    Context.MODE_PRIVATE
                ).getInt("audio_per_denied_count", 0)

            // After repeated denials the system no longer shows the dialog, so open the app settings
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && audioPermissionDeniedCount >= 2) {
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
                // context, which AppContextHolder.context may be.
                val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", AppContextHolder.context.packageName, null)
                settingsIntent.data = uri
                AppContextHolder.context.startActivity(settingsIntent)
            } else {

                val permissions = arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )


                // The result comes back to whatever activity activityContext holds, under request
                // code 1073.
                ActivityCompat.requestPermissions(AppContextHolder.activityContext as Activity, permissions, 1073)
            }
        }
        // The recorder starts before isRecording is set and before the timer is armed, so the
        // first tick, at delay 0, already finds it running.
        if (shouldRecord) {


            viewModel.apply {

                prepareRecorder()

                this.recorder.startRecord()

                this.isRecording = true
                // A timer left from an earlier take is cancelled so its ticks stop.
                if (this.timer != null) {
                    this.timer!!.cancel()
                    if (this.timer != null) {
                        this.timer!!.purge()
                    }
                    this.timer = null
                }

                val timer = Timer()
                this.timer = timer

                this.time = 0
                // time restarts at 0, and RecordingTimerTask runs at once and then every 1000 ms
                // on the Timer's own background thread.
                timer.scheduleAtFixedRate(RecordingTimerTask(this), 0, 1000L)
            }
        }


        if (shouldRecord) {

            micButton.visibility = View.GONE
            pauseButton.visibility = View.VISIBLE
            next.visibility = View.GONE
            nextText.visibility = View.GONE
            timerContainer.visibility = View.VISIBLE
            timer.visibility = View.VISIBLE
            tryAgain.visibility = View.GONE
            tryAgainText.visibility = View.GONE
            recordText.text = context.getString(R.string.record_start_msg)


            // The listener's onCancelled is the signal that recording has started.
            recordListener?.onCancelled()
        } else {

            // Shown after both the settings branch and the request branch, because neither grants
            // permission before this line runs.
            Toast.makeText(context, context.getString(R.string.creation_permission), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Shows only the mic, timer and prompt text, stops playback by clearing playWhenReady, and
     * reports onReleased to the listener.
     */
    fun resetViews() {
        micButton.visibility = View.VISIBLE
        pauseButton.visibility = View.GONE
        next.visibility = View.GONE
        nextText.visibility = View.GONE
        timer.visibility = View.VISIBLE

        tryAgain.visibility = View.GONE
        tryAgainText.visibility = View.GONE
        recordText.visibility = View.VISIBLE
        audioPlayerView.visibility = View.GONE
        timer.visibility = View.VISIBLE
        // The timer label goes back to its fixed starting text.
        timer.text = "00 / 1:00"
        recordText.text = context.getString(R.string.click_button_to_start_recording)

        audioPlayerView.player?.apply {
            playWhenReady = false
        }

        recordListener?.onReleased()
    }

    /**
     * Throws when no view model exists; the default fromUser of true matches the pause button.
     */
    fun stopRecording(fromUser: Boolean = true) {

        onFinished(viewModel?.file, viewModel!!.time, fromUser)
    }


    /**
     * Has the same effect as assigning recordListener directly.
     */
    fun setRecordListener1(recordAudioUIHelperInterface: MediaCacheListener) {
        this.recordListener = recordAudioUIHelperInterface

    }

    /**
     * Passes on the view model's file rather than the file argument.
     */
    override fun onCached(file: File?) {
        recordListener?.onCached(viewModel?.file)
    }

    override fun onReleased() {
        recordListener?.onReleased()
    }

    /**
     * Has no effect until a click has created the view model.
     */
    fun setAudioPath(path: String) {
        viewModel?.file = File(path)
    }
}
