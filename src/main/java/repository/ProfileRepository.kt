/*
 * Profile calls to the backend. Each runs on a dispatcher the caller passes, and
 * BaseRepo.safeApiCall wraps its result in a Resource. A read is built as a lambda with
 * profileRequest and passed to fetch. A save goes through a ProfileUpdateBlock and
 * runOnDispatcher, which types its result as User.
 */
package repository

import app.injection.BaseRepo
import app.network.ApiClient
import app.network.ApiService
import app.resource.Resource
import com.android.zero.feed.data.models.User
import com.android.zero.feed.data.models.UserUpdateRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user profile on the backend: reading a profile and saving an edited one. Each call runs on
 * the given dispatcher and comes back as a [Resource] (ERROR with the exception on failure).
 */
class ProfileRepository : BaseRepo() {

    /** Dispatcher the view models pass back in for the network calls. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Built on first use and reused for every later call.
     */
    val api: ApiService by lazy { ApiClient.createService("https://api.backend.example") }

    /**
     * The dispatcher argument decides where request runs, not the property of the same name.
     */
    suspend fun <T> fetch(dispatcher: CoroutineDispatcher, request: suspend () -> T): Resource<T> =
        withContext(dispatcher) { safeApiCall(request) }

    suspend fun runOnDispatcher(dispatcher: CoroutineDispatcher, block: ProfileUpdateBlock): Resource<User> =
        fetch(dispatcher) { block.invoke() }
}

/** The profile read for [uid]; [isFirst] marks the first load of the screen (a profile visit). */
fun profileRequest(repository: ProfileRepository, uid: String, isFirst: Boolean): suspend () -> User =
    { repository.api.getUser(uid, isFirst) }

/** Saves [updateRequest] as the profile of user [userId]. */
class ProfileUpdateBlock(
    private val repository: ProfileRepository,
    private val updateRequest: UserUpdateRequest,
    private val userId: String
) {
    /**
     * When this runs through runOnDispatcher, its exceptions come back as an ERROR resource.
     */
    suspend fun invoke(): User = repository.api.updateUser(updateRequest, userId)
}
