/*
 * Fetches a user's profile through ProfileRepository on the injected I/O dispatcher, then
 * publishes the Resource's data to userProfile on the main dispatcher for observers.
 */
package com.android.zero.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.zero.feed.data.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.Resource
import repository.ProfileRepository
import repository.profileRequest

class ProfileViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    val userProfile = MutableLiveData<User>()
    val toastMessage = MutableLiveData<String>()
    private val repository: ProfileRepository = ProfileRepository()

    fun getProfileData(uid: String, isFirst: Boolean) {
        // Shared by the two withContext blocks, which run one after the other inside the same
        // coroutine.
        var data: Resource<User>? = null
        viewModelScope.launch {
            withContext(ioDispatcher) {
                data = repository.fetch(
                    dispatcher = repository.dispatcher,
                    request = profileRequest(repository, uid, isFirst)
                )
            }
            // LiveData.value may only be set on the main thread; a null fetch result leaves
            // userProfile unchanged.
            withContext(mainDispatcher) {
                data?.let {
                    userProfile.value = it.data
                }
            }
        }
    }
}
