package repository

import app.injection.BaseRepo
import app.resource.Resource
import com.android.zero.creation.models.StoryRequest
import com.android.zero.feed.data.models.MediaPostWidgetDataConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.MediaPostService

/** Posts made in the composer, sent through the post API ([dao]). */
class PostRepository(val dao: MediaPostService) : BaseRepo() {

    /** Dispatcher the post view model runs the calls on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Runs [call] on [dispatcher]; an exception comes back as an ERROR resource. */
    suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, call: suspend () -> T): Resource<T> =
        withContext(dispatcher) { safeApiCall(call) }

    /** Publishes the story described by [request]; the server answers with the new post. */
    suspend fun postStory(request: StoryRequest): MediaPostWidgetDataConfig = dao.fetchMediaPost(request)
}
