/*
 * Builds the view model's media item list and starts the upload pipeline. On a first run it
 * creates items from url and the selected paths; on later runs it processes only if some item is
 * not uploaded yet. In every case it then notifies the listener and launches
 * StartUploadingContinuation on the Default dispatcher.
 */
package app.creation.upload

import androidx.lifecycle.viewModelScope
import com.android.zero.creation.models.StoryRequest
import com.android.zero.creation.viewmodels.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.upload.MimeTypes

suspend fun PostViewModel.startProcessing() {
    var needsProcessing = false
    // With neither a url nor selected paths, nothing is processed, but the listener is still
    // notified and uploading is still launched.
    if (!url.isNullOrBlank() || !selectedPaths.value.isNullOrEmpty()) {
        if (mediaItems.isNullOrEmpty()) {
            // A url plus selected paths a.mp4 and b.jpg give three items, typed AUDIO, VIDEO and
            // IMAGE in that order.
            url?.let {
                mediaItems.add(
                    StoryRequest.MediaItem(
                        false,
                        null,
                        null,
                        type = StoryRequest.FileType.AUDIO,
                        localPath = it,
                        processedPath = null
                    )
                )
            }
            // When only url is set, selectedPaths.value must still be non-null, or the !! throws.
            selectedPaths.value!!.forEach {
                mediaItems.add(
                    StoryRequest.MediaItem(
                        false,
                        null,
                        null,
                        type = when {
                            MimeTypes.isVideoFile(it) -> StoryRequest.FileType.VIDEO
                            MimeTypes.isAudioFile(it) -> StoryRequest.FileType.AUDIO
                            else -> StoryRequest.FileType.IMAGE
                        },
                        localPath = it,
                        processedPath = null
                    )
                )
            }
            needsProcessing = true
        } else if (!mediaItems.all { it.isUploaded }) {
            needsProcessing = true
        }
    }

    // Only process when there are items left to upload
    if (needsProcessing) {
        processMedia()
    }
    statusListener.onProcessingStarted()
    // Runs in viewModelScope, so uploading continues after this function returns and is cancelled
    // together with the view model.
    viewModelScope.launch(Dispatchers.Default) {
        StartUploadingContinuation(this@startProcessing).process()
    }
}
