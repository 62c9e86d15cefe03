/*
 * Starts a meeting over the API and publishes the result through a LiveData that observers read. A
 * failed call publishes null instead of the response body.
 */
package app.creation.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.ApiService
import com.android.zero.creation.models.MeetingModel

class MeetingRepository(val api: ApiService) {

    val meetingLiveData = MutableLiveData<MeetingModel>()

    suspend fun getMeeting(sessionId : String, channelName : String) {
        try {
            val response = api.startMeeting(sessionId,channelName,true)
            meetingLiveData.postValue(response?.body())
        }catch (e : Exception){
            // Observers also receive null when a successful response has no body, so they cannot
            // tell the two cases apart.
            meetingLiveData.postValue(null)
            Log.d("Network exception",e.message.toString())
        }
    }
}
