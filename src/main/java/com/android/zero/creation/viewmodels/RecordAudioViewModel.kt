package com.android.zero.creation.viewmodels

import androidx.lifecycle.ViewModel
import audio.AudioRecorder
import player.ProgressListener
import app.upload.MimeTypes
import java.io.File
import java.util.Timer

internal class RecordAudioViewModel : ViewModel() {
    /**
     * The recorder is a shared holder instance, so calls lock on it to avoid racing other users.
     */
    private val recorder = AudioRecorder.Holder.instance
    var isRecording = false
    var duration = 0
    var timer: Timer? = null
    var file: File? = null
    var listener: ProgressListener? = null
    fun startRecording() {
        // isRecording, duration and timer are not updated here.
        file = MimeTypes.createFile(14, 1)
        synchronized(recorder) {
            recorder.start(
                1,
                2,
                3, 44100, 44100, file!!
            )
        }
    }
}
