/*
 * Fetches pages of post-seen data from the backend using a next cursor and publishes each result
 * to one of two LiveData fields.
 */
package com.android.zero.feed.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.android.zero.feed.data.models.PostSeenData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

class ReactionInfoViewModel(context: Application) : AndroidViewModel(context) {

    /**
     * Fed by both getReactionUserList and getNextReactionUserList, so each new page replaces the
     * previous value rather than adding to it.
     */
    val reactionUsers = MutableLiveData<PostSeenData>()
    val likeReactionUsers = MutableLiveData<PostSeenData>()

    fun getReactionUserList(next:String) {
        // Each call runs in a new scope on the IO dispatcher, not viewModelScope, so postValue
        // hands the result to observers on the main thread.
        CoroutineScope(IO).launch {
            try {
                reactionUsers.postValue(ApiClient.createService("https://api.backend.example").fetchPostSeen(next).body())
            } catch (e: Exception) {
                // On any exception the message is only printed, and the LiveData keeps its last
                // value.
                print(e.localizedMessage)
            }
        }
    }

    fun getNextReactionUserList(next:String){
        CoroutineScope(IO).launch {
            try {
                reactionUsers.postValue(ApiClient.createService("https://api.backend.example").fetchPostSeen(next).body())
            }catch (e:Exception){
                print(e.localizedMessage)
            }
        }
    }

    fun getNextLikeReactionUserList(next:String){
        CoroutineScope(IO).launch {
            try {
                likeReactionUsers.postValue(ApiClient.createService("https://api.backend.example").fetchPostSeenData(next).body())
            }catch (e:Exception){
                print(e.localizedMessage)
            }
        }
    }

}
