/*
 * Acts on the result of the upload check. On failure, or when location data is missing, it
 * dismisses the status listener. On success it reports the comment and stops if that comment
 * already has a post id. Otherwise it builds a StoryRequest from the view model's category, media,
 * description and current location, and launches postStory. The shared isUploading flag on the
 * view model keeps a second call from posting again.
 */
package app.creation.upload

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import com.android.zero.creation.models.StoryRequest
import com.android.zero.creation.viewmodels.PostViewModel
import com.android.zero.feed.data.models.MediaPostWidgetDataConfig
import com.android.zero.feed.domain.data.CurrentLocationStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class StoryPostContinuation (
    private val pair: Pair<Boolean, Int?>,
    private val viewModel: PostViewModel
) {

    fun process() {
        Log.d("S3Uploader", "pair callback called: $pair")
        // Only the Boolean half of the pair decides the branch; the Int is only logged.
        if (pair.first) {
            // This fires on every success, even when commentArgument is null, and before the
            // post-id check below.
            viewModel.statusListener.onCommentAdded(viewModel.commentArgument)
            viewModel.commentArgument?.apply {
                // A comment that already has a postId ends the method here, so no story request is
                // built.
                if(postId != null) {
                    return
                }
            }

            val descriptionStamps = viewModel.description

            try {
                // Only reads each item's resolution; the values are not used
                viewModel.mediaItems.forEachIndexed { _, mediaItem ->
                    mediaItem.getResolution()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val location = CurrentLocationStore.currentLocationData?.currentLatLng
            // A missing display location or lat/long dismisses the flow before any request is
            // built.
            val postLocation =
                CurrentLocationStore.currentLocationData?.currentLocationString
            if (location == null || postLocation == null) {
                viewModel.statusListener.onDismiss()
                return
            }
            // The arguments are positional, and the coordinate list holds latitude first, then
            // longitude.
            val requestBodyMap =
                StoryRequest(
                    false,
                    viewModel.categoryId,
                    null,
                    null,
                    StoryRequest.Loc(postLocation, listOf(location!!.latitude, location.longitude)),
                    viewModel.mediaItems,
                    descriptionStamps,
                    "INFO"
                )
            Log.d("S3Uploader", "posting story on server")

            // The holder starts empty and is not read again in this method.
            val resultFlow = Ref.ObjectRef<Resource<MediaPostWidgetDataConfig?>?>()

            // Make the story request
            if (!viewModel.isUploading) {
                // The flag is set before the launch, so a second call while this one is pending
                // skips posting; this class never clears it.
                viewModel.isUploading = true
                viewModel.viewModelScope.launch {
                    viewModel.postStory(resultFlow, requestBodyMap)
                }
            }
        } else viewModel.statusListener.onDismiss()
    }
}
