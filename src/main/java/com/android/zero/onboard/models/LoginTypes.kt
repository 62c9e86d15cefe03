/*
 * Groups the login-provider tags that LoginUserRequest stores as type.
 */
package com.android.zero.onboard.models

class LoginTypes {
    companion object {
        val TRUCALLER = "TRUECALLER"
        val GOOGLE = "GOOGLE"
        val META = "META"
        val PHONE = "PHONE"
    }
}
