/*
 * Starts the posting flow by checking the view model's media items from index 0. The callback's
 * pair is passed to a StoryPostContinuation, launched on the view model's scope.
 */
package app.creation.upload

import androidx.lifecycle.viewModelScope
import com.android.zero.creation.viewmodels.PostViewModel
import kotlinx.coroutines.launch

class StartUploadingContinuation(private val viewModel: PostViewModel) {

    fun process() {
        viewModel.checkUploadedFrom(
            viewModel.mediaItems,
            0
        ) {
            // The coroutine is tied to the view model's lifetime.
            viewModel.viewModelScope.launch{
                StoryPostContinuation(
                    pair = it,
                    viewModel = viewModel
                ).process()
            }
        }
    }
}
