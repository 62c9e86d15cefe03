/*
 * Handles two results. Media chosen in a picker is forwarded to the post screen as file paths, and
 * the outcome of a phone sign-in task updates the login screen. On success the login screen is
 * marked verified and asked to load user info; on a rejected code it shows an error.
 */
package app.media.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.android.zero.R
import com.android.zero.creation.ui.PostFragmentV2
import com.android.zero.media.picker.ItemType
import com.android.zero.media.picker.OnPickerCloseListener
import com.android.zero.onboard.ui.LoginActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException

/**
 * One listener for two unrelated callbacks; target is cast to a different type in each, so it
 * must match the callback in use or a ClassCastException follows.
 */
private class ResultDispatcher(
    private val target: Any
) : OnPickerCloseListener, OnCompleteListener<Any> {

    override fun onPickerClosed(itemType: ItemType, uris: List<Uri>) {
        // Uris without a path are dropped, and the rest are collected into a new ArrayList in
        // picker order.
        uris.mapNotNullTo(ArrayList()) { it.path }.let { paths ->
            (target as PostFragmentV2).addMediaUris(paths)
        }
    }

    override fun onComplete(task: Task<Any>) {
        val activity = target as LoginActivity

        if (task.isSuccessful) {
            Log.d(activity.tag, "signInWithCredential:success")
            activity.isVerified = true
            // The sixth OTP field is found by id from the layout's root; if it is not found,
            // hiding the keyboard gets a null token.
            val view = activity.binding.motionLayout.rootView.findViewById<EditText>(R.id.tv_otp_6)
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
            // The number just confirmed is recorded as verified before user info is requested for
            // the phone number.
            activity.verifiedNumber = activity.currentNumber
            activity.viewModel.getUserInfo(activity.phoneNumber, null, true)
            activity.trackEvent("onb_phone_verified")
        } else {
            Log.w(activity.tag, "signInWithCredential:failure", task.exception)
            // Only invalid-credential failures, such as a wrong code, reach the user; any other
            // failure is only logged.
            if (task.exception is FirebaseAuthInvalidCredentialsException) {
                val view = activity.binding.otpDigit6
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                val otpMessage: String = activity.getString(R.string.enter_correct_otp)
                activity.showError(otpMessage)
                activity.trackEvent("onb_wrong_otp")
            }
        }
    }
}
