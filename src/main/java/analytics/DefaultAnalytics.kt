/*
 * Turns each playback event into a Firebase Analytics event: the category becomes the event name,
 * and the action and optional label go in as string parameters.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends each playback event to Firebase Analytics under its category, with action and label. */
class DefaultAnalytics : Analytics {
    override fun logEvent(context: Context, category: String, action: String, label: String?) {
        val bundle = Bundle()
        bundle.putString("action", action)
        // A null label is left out of the bundle rather than stored as null.
        if (label != null) bundle.putString("label", label)
        FirebaseAnalytics.getInstance(context).logEvent(category, bundle)
    }
}
