/*
 * Sends the stored story request through the repo's media post API when called from a coroutine.
 */
package app.creation.repo

import com.android.zero.creation.models.StoryRequest

class CreateStoryCoroutine (
    private val repo: PostRepo, private val request: StoryRequest
) {
    suspend fun createStory() = repo.postApi.fetchMediaPost(request)

}
