package app.live.coroutines

import com.android.zero.live.beforelive.presentation.GoLiveActivity
import com.android.zero.live.inlive.presentation.InLiveActivity

/**
 * Starts the live session with the typed title; only a non-null result moves on to the in-live
 * screen.
 */
suspend fun GoLiveStartCoroutine(activity: GoLiveActivity) {
    val title =
        activity.viewModel.value.starLive(activity.binding.editText.text.toString())

    if (title != null) {
        InLiveActivity.start(activity)
        activity.finish()
    }
}
