/*
 * Declares the single call the player uses to record a playback event.
 */
package analytics

import android.content.Context

/** Where the player reports playback events (category, action and an optional label). */
interface Analytics {
    fun logEvent(context: Context, category: String, action: String, label: String?)
}
