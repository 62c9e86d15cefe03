/*
 * Drives profile editing through two paths. updateProfileData sets isLoading and runs
 * ProfileUpdateBlock through the repository on ioDispatcher. It then switches to mainDispatcher,
 * publishes the result to userResult, saves a non-anonymous user to AppPreferences and clears
 * isLoading. uploadFile turns each path into a StoryRequest.MediaItem typed by its file kind and
 * hands the list to S3Uploader on the IO dispatcher. Each upload result is passed back through
 * UploadResultCallback inside viewModelScope.
 */
package com.android.zero.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.ProfileRepository
import repository.ProfileUpdateBlock
import app.resource.Resource
import app.upload.MimeTypes
import app.upload.S3Uploader
import app.utils.AppPreferences
import com.android.zero.creation.models.StoryRequest
import com.android.zero.feed.data.models.User
import com.android.zero.feed.data.models.UserUpdateRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import v4.AppContextHolder

class EditProfileViewModel(
    application: Application,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {


    private val profileData = MutableLiveData<Any>()
    val userResult = MutableLiveData<Resource<User>?>()
    private val repository = ProfileRepository()
    val selectedPaths = MutableLiveData<ArrayList<String>>()
    val statusMessage = MutableLiveData<String>()
    val fieldError = MutableLiveData<String>()
    val usernameText = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()
    var retryCount = 0


    /**
     * isLoading is set true here and inside the coroutine before the request starts, so it
     * stays true for the whole request.
     */
    fun updateProfileData(updateRequest: UserUpdateRequest, text: String) {
        // LiveData's setValue must run on the main thread, so callers have to invoke this method
        // from it.
        isLoading.value = true
        viewModelScope.launch {
            isLoading.value = true
            var resource: Resource<User>? = null
            withContext(ioDispatcher) {

                resource =
                    repository.runOnDispatcher(
                        repository.dispatcher,
                        ProfileUpdateBlock(repository, updateRequest, text)
                    )
            }
            withContext(mainDispatcher) {

                // A null resource leaves userResult untouched, but isLoading is still cleared
                // below.
                resource?.let { res ->
                    userResult.value = res

                    // Only a user whose isAnon is false is saved; any other result reaches
                    // userResult without overwriting the stored user.
                    res.data?.takeIf { it.isAnon == false }?.let { user ->
                        AppPreferences.saveUser(AppContextHolder.context, user, isNew = false)
                    }
                }

                isLoading.value = false
            }
        }
    }

    fun uploadFile(
        files: ArrayList<String>,
        callback: (Pair<Boolean, String?>) -> Unit
    ) {
        val mediaItems = files.map { path ->
            val fileType = when {
                MimeTypes.isVideoFile(path) -> StoryRequest.FileType.VIDEO
                MimeTypes.isAudioFile(path) -> StoryRequest.FileType.AUDIO
                else -> StoryRequest.FileType.IMAGE
            }
            StoryRequest.MediaItem(
                false,
                null,
                null,
                fileType,
                path,
                null
            )
        }.toCollection(ArrayList())

        // Dispatchers.IO keeps the start of the upload off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            S3Uploader.uploadFrom(mediaItems, 0, block = { result ->
                viewModelScope.launch {
                    UploadResultCallback(result, callback, mediaItems).invoke()
                }
            })
        }
    }
}
