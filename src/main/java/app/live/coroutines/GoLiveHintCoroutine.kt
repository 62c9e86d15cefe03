/*
 * Waits two seconds, then types a greeting into the go-live field and presses its button.
 */
package app.live.coroutines

import app.utils.awaitDelay
import com.android.zero.live.beforelive.presentation.GoLiveActivity

suspend fun GoLiveHintCoroutine(activity: GoLiveActivity) {
    awaitDelay(2000L)
    activity.binding.editText.setText("Hi")
    activity.binding.button.performClick()
}
