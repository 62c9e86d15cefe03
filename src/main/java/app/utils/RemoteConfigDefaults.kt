/*
 * Holds a shared, initially null FirebaseRemoteConfig reference and the in-app default values,
 * exposed as static fields for Java callers.
 */
package app.utils

import com.android.zero.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigDefaults {

    @JvmField
    var remoteConfig : FirebaseRemoteConfig? = null

    @JvmField
    val defaults = hashMapOf<String,Any>(
        "is_moengage_enable" to "true",
        "enable_fixline_phn_testing" to false,
        "fl_my_link_first" to false,
        "fl_feedback_question" to R.string.feedback_des,
        "fl_testimonial" to true,
        "available_testimonial" to "{\"in\": \"https://app.example/tutorials\"}"
    )

}
