/*
 * Posts a story request and reports its outcome. The network call runs on the IO dispatcher and
 * writes its Resource into a shared Ref.ObjectRef. A Main-dispatcher step then reads that
 * Resource, notifies the status listener and clears the busy flags.
 */
package app.creation.upload

import app.resource.Resource
import com.android.zero.creation.models.StoryRequest
import com.android.zero.creation.viewmodels.PostViewModel
import com.android.zero.feed.data.models.MediaPostWidgetDataConfig
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets busy and LOADING first, and runs the two withContext blocks one after the other, so the
 * status step always sees the upload's result.
 */
suspend fun PostViewModel.postStory(
    postWidgetDataConfigResource: Ref.ObjectRef<Resource<MediaPostWidgetDataConfig?>?>,
    requestBody: StoryRequest
) {
    isBusy.value = true
    widgetConfigLiveData.value = Resource(Resource.Status.LOADING, null, null)
    withContext(Dispatchers.IO) {
        postStoryUpload(postWidgetDataConfigResource, requestBody)
    }
    withContext(Dispatchers.Main) {
        postStoryStatus(postWidgetDataConfigResource)
    }
}

suspend fun PostViewModel.postStoryUpload(
    postWidgetDataConfigResource: Ref.ObjectRef<Resource<MediaPostWidgetDataConfig?>?>,
    requestBody: StoryRequest
) {
    val result = postRepository.safeApiCall(postRepository.dispatcher) {
        postRepository.postStory(
            request = requestBody
        )
    }
    // The ref is the only channel between the upload and status steps, so both must receive the
    // same instance.
    postWidgetDataConfigResource.element = result // Assign directly to the outer reference
}

suspend fun PostViewModel.postStoryStatus(
    postWidgetDataConfigResource: Ref.ObjectRef<Resource<MediaPostWidgetDataConfig?>?>
) {
    // A null result counts as failure. A SUCCESS with null data notifies no one but still clears
    // the busy flags below.
    if (postWidgetDataConfigResource.element == null) {
        statusListener.onPostFailed()
    }
    postWidgetDataConfigResource.element?.let {
        if (it.status == Resource.Status.SUCCESS) {
            it.data?.let {
                statusListener.onPostSuccess(VerMediaPostWidgetViewConfig(it))
            }
        } else {
            statusListener.onPostFailed()
        }
    }
    isBusy.value = false
    isUploading = false
}
