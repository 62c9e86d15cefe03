/*
 * Sends call and online-status events to the backend on IO coroutines tied to the ViewModel's
 * lifetime. Call rejection posts a fixed state pair to the call logs and ignores the reply. The
 * two online-status methods wrap one map in a JSON array, send it through BaseRemoteDataSource,
 * and publish the reply to the shared response LiveData, so observers see whichever reply arrived
 * last.
 */
package com.android.zero.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiClient
import app.network.BaseRemoteDataSource
import com.android.zero.feed.data.models.GeneRicPostCallResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Posts call state and online status events to the backend and exposes the latest response. */
class CallStatusViewModel : ViewModel() {
    /**
     * Only the two online-status methods write here; callRejected never updates it.
     */
    private val _response = MutableLiveData<GeneRicPostCallResponse>()
    val response: LiveData<GeneRicPostCallResponse>
        get() = _response

    /**
     * Posts the body {stateName: callRejected, stateValue: true} for sessionId, and nothing is
     * emitted to observers.
     */
    fun callRejected(sessionId: String) {
        val map = HashMap<String, String>()
        map["stateName"]="callRejected"
        map["stateValue"]="true"
        viewModelScope.launch(Dispatchers.IO) {
            val endPoint:String="https://api.backend.example"
            val callApiObject=ApiClient.createService(endPoint)
             callApiObject.postCallLogs(sessionId,map)
        }
    }
    fun postUserOnlineReason(loginReasonInfo:Map<String,String>)
    {
        viewModelScope.launch(Dispatchers.IO) {
            val loginReasonList= mutableListOf<Map<String,String>>()
            // A single map is still sent as a list, so the serialized body is a one-element array
            // such as [{...}].
            loginReasonList.add(loginReasonInfo)
            val result = BaseRemoteDataSource.addOnlineStatusReason(
                GsonBuilder().create().toJsonTree(loginReasonList).asJsonArray, )
            viewModelScope.launch(Dispatchers.Main) {
                _response.postValue(result)
            }
        }
    }
    fun postUserOnlineStatus(loginStatusInfo:Map<String,String>)
    {
        viewModelScope.launch(Dispatchers.IO) {
            val loginStatusList= mutableListOf<Map<String,String>>()
            loginStatusList.add(loginStatusInfo)
            // This has the same shape as postUserOnlineReason, but it is sent to setOnlineStatus,
            // and both results go to the same response.
            val result = BaseRemoteDataSource.setOnlineStatus(
                GsonBuilder().create().toJsonTree(loginStatusList)
                    .asJsonArray, )
            viewModelScope.launch(Dispatchers.Main) {
                _response.postValue(result)
            }
        }
    }
}
