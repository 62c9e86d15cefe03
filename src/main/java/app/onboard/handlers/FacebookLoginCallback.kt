/*
 * Handles the Facebook login result: cancel is ignored and errors are only logged. Success starts
 * an asynchronous Graph "me" request whose JSON reply goes to FacebookProfileCallback for the same
 * activity.
 */
package app.onboard.handlers

import android.os.Bundle
import android.util.Log
import com.android.zero.onboard.ui.LoginActivity
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult

class FacebookLoginCallback(private val activity: LoginActivity): FacebookCallback<LoginResult> {

    override fun onCancel() {}

    override fun onError(error: FacebookException) {
        Log.d(activity.TAG, "onError: ${error.localizedMessage}")
    }

    override fun onSuccess(loginResult: LoginResult) {
        Log.d(activity.TAG, "onSuccess: $loginResult")
        val accessToken = AccessToken.getCurrentAccessToken()
        val request = GraphRequest.newMeRequest(
            accessToken,
            FacebookProfileCallback(activity)
        )
        val parameters = Bundle()
        // These are the profile fields the Graph call returns; FacebookProfileCallback receives
        // them together as one JSON object.
        parameters.putString("fields", "id,name,link,picture.type(large),email")
        request.parameters = parameters
        request.executeAsync()
    }

}
