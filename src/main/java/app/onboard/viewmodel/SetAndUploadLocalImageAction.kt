/*
 * Uploads the given media items through S3Uploader starting at index 0, and when the uploader
 * reports back, switches into the view model's scope to forward the Boolean and Int pair to the
 * caller.
 */
package app.onboard.viewmodel

import android.util.Log
import app.upload.S3Uploader
import com.android.zero.creation.models.StoryRequest
import com.android.zero.onboard.viewmodels.OnBoardingViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class SetAndUploadLocalImageAction(
    private val mediaItems: ArrayList<StoryRequest.MediaItem>,
    private val viewModel: OnBoardingViewModel,
    private val callback: (Pair<Boolean, Int>) -> Unit
) {
    operator fun invoke() {
        S3Uploader.uploadFrom(mediaItems, 0) {
            viewModel.viewModelScope.launch {
                Log.d("S3Uploader", "pair callback called: $it")
                if (it.first) {
                    // The first item's local path is recorded only on success, and it becomes null
                    // when that item has no loc.
                    viewModel.localImagePath = mediaItems[0].loc?.path
                    callback(it)
                } else {
                    callback(it)
                }
            }
        }
    }
}
