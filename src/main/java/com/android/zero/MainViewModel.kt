/*
 * Sends the device's push token to the server and stores it locally when the call returns a
 * response. The network call runs on ioDispatcher with the stored uid. The save then runs on
 * mainDispatcher, and both steps run in viewModelScope.
 */
package com.android.zero

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.paging.PagerScrollTask
import app.resource.Resource
import app.utils.AppPreferences
import com.android.zero.onboard.models.OnBoardGuestRequest
import com.android.zero.onboard.models.OnBoardGuestResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import v4.AppContextHolder

class MainViewModel(application: Application, val ioDispatcher: CoroutineDispatcher,
                    private val mainDispatcher : CoroutineDispatcher
): ViewModel(){
    private val repository = PagerScrollTask()

    fun updateDeviceToken(request: OnBoardGuestRequest){
        // Shared between the two withContext blocks; it stays null if the call throws, so nothing
        // is saved.
        var response: Resource<OnBoardGuestResponse>? = null
        viewModelScope.launch {
            withContext(ioDispatcher){
                try {
                    // A missing uid is sent as an empty string.
                    val uId = AppPreferences.getUid(AppContextHolder.context)?:""
                    response = repository.updateDeviceToken(uId,request)
                }catch (e : Exception){
                }
            }
            withContext(mainDispatcher){
                response?.also {
                    // A null firebaseToken is stored as an empty string.
                    AppPreferences.saveFirebaseToken(AppContextHolder.context, request.firebaseToken?:"")
                }
            }
        }
    }
}
