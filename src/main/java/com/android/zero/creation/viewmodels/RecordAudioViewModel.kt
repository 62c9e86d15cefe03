package com.android.zero.creation.viewmodels

import androidx.lifecycle.ViewModel
import audio.AudioRecorder
import player.ProgressListener
import app.upload.MimeTypes
import java.io.File
import java.util.Timer

class RecordAudioViewModel : ViewModel() {
    /**
     * The recorder is a shared holder instance, so calls lock on it to avoid racing other users.
     */
    val recorder = AudioRecorder.Holder.instance
    var isRecording = false
    var duration = 0
    /** Length of the last take in seconds. */
    var time = 0
    var timer: Timer? = null
    var file: File? = null
    var listener: ProgressListener? = null
    fun startRecording() {
        // isRecording, duration and timer are not updated here.
        file = MimeTypes.createMediaFile(14, 1)
        synchronized(recorder) {
            recorder.start(
                1,
                2,
                3, 44100, 44100, file!!
            )
        }
    }

    /** Sets the recorder up for a new take (the recording itself starts with recorder.startRecord). */
    fun prepareRecorder() = startRecording()
}
