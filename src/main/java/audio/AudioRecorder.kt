/*
 * Wraps a single MediaRecorder and the time recording began. Calls must go start, then
 * startRecord, then stopRecord. Both start and stopRecord release any recorder already held, so at
 * most one recorder exists at a time. Between recordings elapsedTime reads 0.
 */
package audio

import android.media.MediaRecorder
import android.os.SystemClock
import java.io.File

/**
 * The composer's voice recorder, one shared instance ([Holder.instance]) around MediaRecorder:
 * [start] sets a recording up, [startRecord] begins it, [stopRecord] ends it and closes the file.
 */
class AudioRecorder {

    object Holder {
        /**
         * One instance for the process, so every caller shares its recorder and clock.
         */
        val instance = AudioRecorder()
    }

    private var mediaRecorder: MediaRecorder? = null
    private var startedAt = 0L

    /**
     * Prepares a recording into [file]: MediaRecorder audio source, output format and encoder
     * constants, sampling rate (Hz) and encoding bit rate. A recording set up before is dropped.
     */
    fun start(audioSource: Int, outputFormat: Int, audioEncoder: Int, samplingRate: Int, bitRate: Int, file: File) {
        // Releasing first frees any recorder still held and resets the clock, so a new setup never
        // leaves the old recorder open.
        release()
        // MediaRecorder requires this order: source, then format, then encoder, then the output
        // file, then prepare. If any step throws, the exception leaves start and mediaRecorder
        // stays null.
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(audioSource)
            setOutputFormat(outputFormat)
            setAudioEncoder(audioEncoder)
            setAudioSamplingRate(samplingRate)
            setAudioEncodingBitRate(bitRate)
            setOutputFile(file.path)
            prepare()
        }
    }

    fun startRecord() {
        mediaRecorder?.start()
        // elapsedTime counts from this moment in whole seconds. For example, 2,500 ms later it
        // reads 2.
        startedAt = SystemClock.elapsedRealtime()
    }

    /** Whole seconds since [startRecord]; 0 when not recording. */
    fun elapsedTime(): Int = if (startedAt == 0L) 0 else ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt()

    fun stopRecord() {
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            // Stopping right after starting leaves no valid file; the recorder is released anyway.
        }
        release()
    }

    private fun release() {
        mediaRecorder?.release()
        mediaRecorder = null
        startedAt = 0L
    }
}
