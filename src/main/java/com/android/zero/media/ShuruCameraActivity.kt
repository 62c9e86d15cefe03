/*
 * Takes a picture or records a video with a cameraview and returns the file path to the caller.
 * onCreate reads the "mode" extra to choose PICTURE or VIDEO, and that choice sets the lens facing
 * and what a capture click does. In video mode a capture click runs onCancelled, which makes a new
 * RecordVideoViewModel, records into a new media file and starts a one-second ElapsedTimeTask
 * timer. Progress updates are posted to the UI thread as TimerUpdateTask. The record button stops
 * the video, and onFinished cancels the timer, restores the buttons and passes the file to
 * onCached, which returns it as the result.
 */
package com.android.zero.media

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import app.base.BaseActivity
import app.databinding.CameraBinding
import app.upload.MimeTypes
import timer.CameraEventListener
import timer.ElapsedTimeTask
import app.ui.timer.TimerUpdateTask
import app.utils.hide
import app.utils.show

import com.android.zero.R
import com.android.zero.media.picker.MediaConstants
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode

import player.MediaCacheListener
import player.ProgressListener

import java.io.File
import java.util.Timer

class ShuruCameraActivity : BaseActivity(), View.OnClickListener, MediaCacheListener {
    private var recordViewModel: RecordVideoViewModel? = null
    lateinit var binding: CameraBinding
    /** Views TimerUpdateTask has looked up by id. */
    @JvmField
    val viewCache: MutableMap<Int, View> = HashMap()
    /**
     * Set only in onCreate from the mode extra, and read only by the capture click.
     */
    private var captureMode = Mode.PICTURE
    override fun onStarted() {}
    override fun onCached(file: File?) {
        // With a null file or path there is no result and no finish, so the activity stays open.
        if (file != null) {
            file.path?.let {
                val intent = Intent()
                // The result is a one-element list of paths stored under MEDIA_RESULTS.
                val fileList = ArrayList<String?>()
                fileList.add(file.path)
                intent.putExtra(MediaConstants.MEDIA_RESULTS, fileList)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onFinished(file: File?, status: Int, success: Boolean) {
        // Cancelling and then clearing the timer stops ElapsedTimeTask, so a later start begins
        // with no timer.
        recordViewModel?.timer?.cancel()
        recordViewModel?.timer = null
        binding.timerContainer.hide()
        binding.capture.show()
        binding.recordMicPause.hide()
        onCached(file)
    }

    override fun onCancelled() {
        recordViewModel?.timer?.cancel()
        // Each start replaces the view model, dropping the previous listener, timer and count. The
        // old timer is cancelled just above.
        recordViewModel = RecordVideoViewModel()
        binding.cameraView.mode = Mode.VIDEO
        binding.recordMicPause.show()
        binding.capture.hide()
        binding.timerContainer.show()
        // If a video is already being taken, the buttons switch to the recording state but nothing
        // new is started.
        if (!binding.cameraView.isTakingVideo) {
            if (recordViewModel!!.checkPermissions()) {
                val mediaFile =
                    MimeTypes.createMediaFile(20, 3)
                // A null file starts nothing, yet the buttons stay in the recording state set
                // above.
                if (mediaFile != null) {
                    binding.cameraView.takeVideo(mediaFile)
                    recordViewModel!!.recordListener = object : ProgressListener {
                        override fun onProgress(progress: String, percentage: Int) {
                            this@ShuruCameraActivity.runOnUiThread(
                                TimerUpdateTask(
                                    this@ShuruCameraActivity,
                                    progress,
                                    percentage
                                )
                            )
                        }
                    }
                    if (recordViewModel!!.checkPermissions()) {
                        recordViewModel!!.timer?.let {
                            it.cancel()
                            recordViewModel!!.timer?.purge()
                            recordViewModel!!.timer = null
                        }
                        recordViewModel!!.timer = Timer()
                        // The count is reset before scheduling. The first ElapsedTimeTask run is
                        // immediate because the delay is 0, and later runs follow every 1000 ms.
                        recordViewModel!!.elapsedSeconds = 0
                        recordViewModel!!.timer?.scheduleAtFixedRate(
                            ElapsedTimeTask(recordViewModel!!),
                            0,
                            1000
                        )
                    }
                }
            } else {
                // Permissions are missing and checkPermissions has already requested them, so the
                // buttons revert and the user must tap capture again after granting.
                binding.timerContainer.hide()
                binding.capture.show()
                binding.recordMicPause.hide()
            }
        }
    }

    override fun onReleased() {}

    override fun onClick(view: View?) {
        if (view!!.id == R.id.capture) {
            // A click while a picture or video is in progress matches neither branch and does
            // nothing.
            if (!binding.cameraView.isTakingVideo && !binding.cameraView.isTakingPicture && captureMode === Mode.PICTURE) {
                binding.cameraView.takePicture()
            } else if (!binding.cameraView.isTakingVideo
                && !binding.cameraView.isTakingPicture
                && captureMode === Mode.VIDEO
            ) {
                onCancelled()
            }
        } else if (view.id == R.id.record_mic_pause) {
            if (binding.cameraView.isTakingVideo) {
                // Only stops while a video is recording.
                binding.cameraView.stopVideo()
            }
        } else if (view.id == R.id.flipCamera) {
            val lens = binding.cameraView
            // Toggles between BACK and FRONT, and any other value leaves the lens unchanged.
            when (lens.facing) {
                Facing.BACK -> {
                    lens.setFacing(Facing.FRONT)
                }
                Facing.FRONT -> {
                    lens.setFacing(Facing.BACK)
                }
                else -> {}
            }
            binding.cameraView.facing
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        // Ties camera opening and closing to this activity's lifecycle.
        binding.cameraView.setLifecycleOwner(this)
        val extras = intent.extras
        // Missing extras give a null mode, which matches neither name, so the camera view keeps
        // its existing mode.
        val mode = extras?.getString("mode", Mode.PICTURE.name)
        if (Mode.PICTURE.name == mode) {
            binding.cameraView.mode = Mode.PICTURE
        } else if (Mode.VIDEO.name == mode) {
            binding.cameraView.mode = Mode.VIDEO
        }
        binding.capture.show()
        // Anything other than exactly "VIDEO", including null, gives PICTURE capture with the
        // front camera.
        if (mode.equals(Mode.VIDEO.name)) {
            captureMode = Mode.VIDEO
            binding.cameraView.setFacing(Facing.BACK)
            // The capture button shows the video icon in this mode, so the same button starts a
            // recording.
            binding.capture.setImageDrawable(getDrawable(R.drawable.ic_record_video))
        } else {
            captureMode = Mode.PICTURE
            binding.cameraView.setFacing(Facing.FRONT)
        }
        binding.recordMicPause.hide()
        // The camera listener and click listeners are attached only after the mode, facing and
        // buttons are set.
        binding.cameraView.addCameraListener(CameraEventListener(this))
        binding.capture.setOnClickListener(this)
        binding.recordMicPause.setOnClickListener(this)
        binding.flipCamera.setOnClickListener(this)
    }
}
