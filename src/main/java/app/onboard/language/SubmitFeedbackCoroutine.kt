/*
 * Posts the sheet's typed answer with its question to the feedback endpoint. Success thanks the
 * user and dismisses the sheet; an unsuccessful response changes nothing; any exception shows a
 * retry toast.
 */
package app.onboard.language

import app.network.ApiClient
import app.utils.showLongToast
import com.android.zero.callcall.models.FeedbackRequest

suspend fun submitFeedback(fragment: UserFeedbackBottomSheet, question: String) {
    try {
        val answer = fragment.binding?.inputField?.text.toString()
        val response = ApiClient.createService("https://api.acme.example").rateUs(
            FeedbackRequest(
                feedback = answer,
                feedbackQuestion = question,
            )
        )
        if (response.isSuccessful) {
            // Toasts are skipped when the fragment has no context, e.g. after detaching
            // mid-request.
            fragment.context?.showLongToast("Thanks for submitting")
            fragment.dismissAllowingStateLoss()
        }
    } catch (ex: Exception) {
        fragment.context?.showLongToast("Something went wrong. please try again!")
    }
}
