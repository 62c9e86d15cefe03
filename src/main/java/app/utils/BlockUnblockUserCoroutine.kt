/*
 * Sends a block or unblock request for one user, then reports the outcome to the caller on the
 * main thread. blockUnblockUser suspends on the network call in the caller's coroutine, then
 * launches on Dispatchers.Main to pass the response to blockUnblockResultCoroutine. That function
 * shows a toast and calls onResultAction with true or false. After a successful unblock, it also
 * posts the user id to ProfileUpdateViewModel.errorEvents.
 */
package app.utils

import android.content.Context
import app.network.BaseRemoteDataSource
import com.android.zero.R
import com.android.zero.feed.data.models.GeneRicPostCallResponse
import com.android.zero.profile.ProfileUpdateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * userId must not be null, because both branches apply !! to it and throw before any request is
 * sent.
 */
suspend fun blockUnblockUser(
    isBlockAction: Boolean,
    userId: String?,
    coroutineScope: CoroutineScope,
    onResultAction: (Boolean) -> Unit,
    context: Context

) {

    val deferredCallResponse: Response<GeneRicPostCallResponse>? = if (!isBlockAction) {
        BaseRemoteDataSource.unblockUser(userId!!)
    } else {
        BaseRemoteDataSource.blockUser(userId!!)

    }
    coroutineScope.launch(Dispatchers.Main) {
        blockUnblockResultCoroutine(deferredCallResponse,onResultAction,isBlockAction,userId,context)
    }
}

private fun blockUnblockResultCoroutine(
    deferredCallResponse: Response<GeneRicPostCallResponse>?,
    onResultAction: (Boolean) -> Unit,
    isBlockAction: Boolean,
    userId: String?,
    context: Context
) {
    val response = deferredCallResponse
    // A null response and a non-2xx response both count as failure, and both get the generic error
    // toast.
    if (response != null && response.isSuccessful) {
        onResultAction(true)
        val resMessage = (response.body() as? GeneRicPostCallResponse)?.message
        resMessage?.let { context.showLongToast(it) }
        if (!isBlockAction) {
            ProfileUpdateViewModel.errorEvents.value = userId
        }
    } else {
        onResultAction(false)
        context.showLongToast(context.getString(R.string.unable_to_process_request))
    }
}
