/*
 * Re-encodes a video story item with FFmpeg and suspends until the native run reports back.
 * startFileProcessing builds the argument list, reads the track duration and passes FFmpegCmd.exec
 * a ForwardingCallback that wraps FFmpegResultCallback. That callback owns the continuation,
 * relays progress and resumes once with either the output or the input path. Non-video input never
 * reaches FFmpeg and resumes with null.
 */
package app.creation.upload

import Jni.FFmpegCmd
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.FileUtils
import android.util.Log
import app.upload.MimeTypes
import com.android.zero.creation.models.StoryRequest
import com.android.zero.creation.viewmodels.PostViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import util.callback.Callback
import util.callback.ForwardingCallback
import util.callback.MediaOverlay
import util.callback.SpacedList
import util.media.findAudioTrack
import util.media.findVideoTrack

/**
 * Suspends until the callback resumes with a path: the output path on success, the input path on
 * failure, or null when the input is not a video.
 */
suspend fun PostViewModel.startFileProcessing(
    item: StoryRequest.MediaItem,
    progressTracker: (Float) -> Unit
): String? {
    // Throws if the item has no local path, before the coroutine suspends.
    val mediaFile = item.localPath!!
    Log.d("FILE_PROCESSING", "input file size: mb = ${File(mediaFile).length() / 1000 * 1000}")
    val overlayItemList = mutableListOf<MediaOverlay>()
    var outputPath: String? =
        MimeTypes.createMediaFile(20, 3)?.path
    return suspendCancellableCoroutine<String?> { cont ->
        // Non-video input resolves to null
        if (!MimeTypes.isVideoFile(mediaFile)) {
            cont.resume(null)
            return@suspendCancellableCoroutine
        }
        var fullOutputPath = outputPath
        // The callback gets both paths so it can hand back the input when the run fails or when
        // the result is larger.
        val ffmpegCallback = FFmpegResultCallback(fullOutputPath, mediaFile, cont, progressTracker)
        val command = SpacedList<String?>()
        command.add("ffmpeg")
        command.add("-y")
        command.add("-i")
        command.add(mediaFile)
        // With two overlays the graph reads
        // [0:v]scale=iw:ih[outv0];[1:0]scale=H:W[outv1];[2:0]scale=H:W[outv2]; followed by the
        // overlay chain built below.
        if (overlayItemList.size > 0) {
            for (i in overlayItemList.indices) {
                command.add("-i")
                command.add(overlayItemList[i].getString())
            }
            command.add("-filter_complex")
            val stringBuilder = StringBuilder()
            stringBuilder.append("[0:v]")
                .append("")
                .append("scale=")
                .append("iw")
                .append(":")
                .append("ih")
                .append("")
                .append("[outv0];")
            var j: Int
            var n: Int = 0
            while (n < overlayItemList.size) {
                stringBuilder.append("[").append(n + 1).append(":0]")
                stringBuilder.append("")
                    .append("scale=")
                stringBuilder.append(overlayItemList[n].scaleH)
                stringBuilder.append(":")
                stringBuilder.append(overlayItemList[n].scaleW)
                stringBuilder.append("[outv").append(n + 1).append("];")
                n++
            }
            j = 0
            // The first overlay combines outv0 with outv1, and each later one combines the
            // previous result outo(j-1) with outv(j+1), so the overlays stack in list order.
            while (j < overlayItemList.size) {
                if (j == 0) {
                    stringBuilder.append("[outv").append(j).append("]")
                        .append("[outv").append(j + 1).append("]")
                } else {
                    stringBuilder.append("[outo").append(j - 1).append("]")
                        .append("[outv").append(j + 1).append("]")
                }
                stringBuilder.append("overlay=")
                stringBuilder.append(overlayItemList[j].startX)
                stringBuilder.append(":")
                stringBuilder.append(overlayItemList[j].startY)
                stringBuilder.append(overlayItemList[j].startTime)
                // The last overlay gets no output label, so its result becomes the graph's final
                // video stream.
                if (j < overlayItemList.size - 1) {
                    stringBuilder.append("[outo").append(j).append("];")
                }
                j++
            }
            command.add(stringBuilder.toString())
        } else {
            val commandToAddManually = StringBuilder()

            if (commandToAddManually.toString() != "") {
                command.add(commandToAddManually.toString())
            }
        }

        // Splitting the leading space gives "", "-r", "30", "-b", "4M", and the empty first token
        // is skipped, which adds four arguments.
        val manualOptions =
            " -r 30 -b 4M".split(" ").toTypedArray()
        for (i in manualOptions.indices) {
            val manualOption = manualOptions[i].replace(" ", "")
            if (manualOption != "") {
                command.add(manualOptions[i])
            }
        }

        command.add("-preset")
        command.add("superfast")

        //Important: last option argument
        command.add(fullOutputPath)
        // The video track's duration is used, or the audio track's if there is no video. It is in
        // microseconds and falls back to 0 when there is no duration key, no track, or an
        // extractor error.
        val duration: Long = try {
            val extractor = MediaExtractor()
            extractor.setDataSource(mediaFile)
            var index = findVideoTrack(extractor)
            if (index == -1) {
                index = findAudioTrack(extractor)
            }
            if (index != -1) {
                val trackFormat = extractor.getTrackFormat(index)
                val webDuration =
                    if (trackFormat.containsKey(MediaFormat.KEY_DURATION)) trackFormat.getLong(MediaFormat.KEY_DURATION) else 0L
                extractor.release()
                webDuration
            } else 0L
        } catch (e: java.lang.Exception) {
            0L
        }
        var commandToPrint = ""
        for (cmd in command.toTypedArray()) {
            commandToPrint += cmd
        }
        Log.v("EpMediaF", "cmd:$commandToPrint")
        // exec returns without resuming; the continuation is resumed later from the callback.
        FFmpegCmd.exec(command.toTypedArray(), duration, ForwardingCallback(ffmpegCallback))
    }
}

/**
 * Bridges FFmpeg callbacks to the suspended caller, which must resume the continuation exactly
 * once, in either onSuccess or onFailure.
 */
class FFmpegResultCallback(
    val outputMediaFilePath: String?,
    val inputMediaFilePath: String?,
    val continuation: CancellableContinuation<String?>,
    val progressTracker: (Float) -> Unit
) :
    Callback {
    /**
     * Called when FFmpeg starts; the continuation is resumed only in onSuccess, with the output
     * path.
     */
    override fun onStart() {
        Log.d("FILE_PROCESSING", "processing started: $inputMediaFilePath")
    }

    override fun onProgress(progress: Float) {
        progressTracker(progress)
    }

    override fun onSuccess() {
        Log.d("FILE_PROCESSING", "output file size: mb = ${File(outputMediaFilePath).length() / 1000 * 1000}")
        //compare file size
        val inputFileSize = File(inputMediaFilePath).length() / 1000 * 1000
        val outputFileSize = File(outputMediaFilePath).length() / 1000 * 1000
        // When encoding grew the file, the input is copied over the output, so the returned path
        // holds the smaller content.
        if (outputFileSize > inputFileSize) {
            try {
                FileUtils.copy(FileInputStream(inputMediaFilePath), FileOutputStream(outputMediaFilePath))
                Log.d("FILE_PROCESSING", "output file size: mb = ${File(outputMediaFilePath).length() / 1000 * 1000}")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The output path is returned even if the copy above threw.
        continuation.resume(outputMediaFilePath)
    }

    /** A failed run goes on with the input path. */
    override fun onFailure() {
        continuation.resume(inputMediaFilePath)
    }
}
