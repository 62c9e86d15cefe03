/*
 * Takes the Graph profile JSON and, only when it is non-null, passes it to the activity's
 * viewModel as a META login request and records a tracking event. A null object is dropped without
 * any message.
 */
package app.onboard.handlers

import android.util.Log
import com.android.zero.onboard.models.LoginTypes
import com.android.zero.onboard.models.LoginUserRequest
import com.android.zero.onboard.ui.LoginActivity
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject

class FacebookProfileCallback(private val activity: LoginActivity): GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(
        obj: JSONObject?,
        response: GraphResponse?
    ) {
        if(null != obj) {
            Log.d(activity.TAG, "onCompleted: $obj")
            activity.viewModel.loginUser(LoginUserRequest(obj, LoginTypes.META))
            activity.trackEvent("onb_gmail_login")
        }
    }
}
