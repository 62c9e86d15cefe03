/*
 * Holds one link's configuration and sends create, activate/deactivate, delete, log-visibility and
 * timing changes to the remote link service, each in a coroutine on viewModelScope that is
 * cancelled with the ViewModel. Every operation reports its result twice through postValue: a
 * Boolean LiveData for the outcome and a toast message. `data` must be assigned before any method
 * runs. Operations other than createLink also need data.id to be set, and a null id throws inside
 * the try and is reported as a failure. sTime and eTime supply the window written into CUSTOM
 * availability.
 */
package com.android.zero.callcall.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiClient
import com.android.zero.callcall.enum_.TimeAvailability
import com.android.zero.callcall.models.Pair
import com.android.zero.callcall.models.UpdateLink
import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import callstate.CallStateHolder
import kotlinx.coroutines.launch

const val TAG = "LinkDetailViewModel"

class LinkDetailViewModel : ViewModel() {

    /**
     * Reading this before assignment throws; in createLink the first read happens outside the
     * coroutine's try, so that exception reaches the caller.
     */
    lateinit var data: MyLinkItemDataConfig
    /**
     * null means no result yet; createLink also posts false here on failure, but never true.
     */
    val linkLogsUpdated = MutableLiveData<Boolean?>(null)
    val linkDeactivateUpdate = MutableLiveData<Boolean?>(null)
    val timingUpdated = MutableLiveData<Boolean?>(null)

    /**
     * Unlike the other flags this starts at false, so observers receive false before any delete is
     * attempted.
     */
    val linkDeleted = MutableLiveData<Boolean?>(false)
    val toastMessage = MutableLiveData<String?>(null)

    /**
     * Default window applied to CUSTOM availability when creating or updating timing.
     */
    var sTime = "09:00"
    var eTime = "17:00"

    fun createLink() {
        // Custom availability is stored as a single start/end window
        if (data.availability.type == TimeAvailability.CUSTOM.name) {
            // Existing timings are replaced by a single window, e.g.
            // [("08:00","12:00"),("13:00","18:00")] becomes [("09:00","17:00")]; if timings is
            // null, both calls are skipped and no window is added.
            data.availability.timings?.clear()
            val pair = Pair(sTime, eTime)
            data.availability.timings?.add(pair)

        }

        viewModelScope.launch {
            try {
                val api = ApiClient.createService("https://api.linkservice.example")
                val response = api.createLink(data)
                if (response.isSuccessful) {
                    // The server's returned config replaces the local one, so later updates use
                    // its id; a null body throws here and is reported as a failed create.
                    data = response.body()!!
                    // Posted to a holder shared outside this ViewModel, in addition to the toast.
                    CallStateHolder.linkCreated.postValue(true)
                    toastMessage.postValue("Link created successfully ")
                } else {
                    toastMessage.postValue("Unable to create link")
                    linkLogsUpdated.postValue(false)
                }
            } catch (e: Exception) {
                toastMessage.postValue("Unable to create link")
                linkLogsUpdated.postValue(false)
            }
        }
    }

    fun deactivateLink() {

        viewModelScope.launch {
            try {
                val api = ApiClient.createService("https://api.linkservice.example")
                // The request carries the inverted flag, while data.active itself is flipped only
                // after success, so a failed call leaves local state unchanged.
                val call = UpdateLink(
                    id = data.id!!,
                    showLog = data.showLog,
                    callLinkType = data.callLinkType,
                    active = !data.active
                )

                val response = api.updateLink(call, data.id!!)
                if (response.isSuccessful) {
                    linkDeactivateUpdate.postValue(true)
                    // This reads the pre-toggle value: active true means the link was just
                    // deactivated.
                    if(data.active)
                        toastMessage.postValue("Link deactivated successfully")
                    else
                        toastMessage.postValue("Link activated successfully")

                    data.active = !data.active
                } else {
                    linkDeactivateUpdate.postValue(false)
                    toastMessage.postValue("Unable to update link")

                }
            } catch (e: Exception) {
                linkDeactivateUpdate.postValue(false)
                toastMessage.postValue("Unable to update link")
            }
        }
    }

    fun deleteLink() {

        viewModelScope.launch {
            try {
                val api = ApiClient.createService("https://api.linkservice.example")
                // data is left as-is after deletion; only linkDeleted and the toast signal the
                // result.
                val response = api.deleteLink(data.id!!)
                if (response.isSuccessful) {
                    toastMessage.postValue("Link Delete Successfully")
                    linkDeleted.postValue(true)
                } else {
                    linkDeleted.postValue(false)
                    toastMessage.postValue("Unable to delete link")

                }
            } catch (e: Exception) {
                linkDeleted.postValue(false)
                toastMessage.postValue("Unable to delete link")

            }
        }
    }


    fun updateLinkLogs() {


        viewModelScope.launch {
            try {
                val api = ApiClient.createService("https://api.linkservice.example")
                // Only id, showLog and callLinkType are set here, so availability and active are
                // not passed by this call.
                val call = UpdateLink(
                    id = data.id!!,
                    showLog = data.showLog,
                    callLinkType = data.callLinkType
                )

                val response = api.updateLink(call, data.id!!)
                if (response.isSuccessful) {
                    linkLogsUpdated.postValue(true)
                    toastMessage.postValue("Link updated successfully")

                } else {
                    linkLogsUpdated.postValue(false)
                    toastMessage.postValue("Unable to update the link")


                }
            } catch (e: Exception) {
                toastMessage.postValue("Unable to update the link")
                linkLogsUpdated.postValue(false)
            }
        }

    }

    fun updateTiming(
    ) {
        viewModelScope.launch {
            try {

                // Unlike createLink, the window rewrite runs inside the try, so an error here is
                // reported through timingUpdated.
                if (data.availability.type == TimeAvailability.CUSTOM.name) {
                    data.availability.timings?.clear()
                    val pair = Pair(sTime, eTime)
                    data.availability.timings?.add(pair)
                }

                val api = ApiClient.createService("https://api.linkservice.example")
                // availability and repeat are sent together with showLog and callLinkType so the
                // timing change travels with the current log settings.
                val call = UpdateLink(
                    id = data.id!!,
                    availability = data.availability,
                    repeat = data.repeat,
                    showLog = data.showLog,
                    callLinkType = data.callLinkType
                )

                val response = api.updateLink(call, data.id!!)
                if (response.isSuccessful) {
                    timingUpdated.postValue(true)
                    toastMessage.postValue("Link timing updated successfully")

                } else {
                    timingUpdated.postValue(false)
                    toastMessage.postValue("Unable to update the link")


                }
            } catch (e: Exception) {
                toastMessage.postValue("Unable to update the link")
                timingUpdated.postValue(false)
            }
        }

    }
}
