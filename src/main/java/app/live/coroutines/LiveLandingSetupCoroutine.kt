/*
 * Resolves a live deeplink through the view model, then fills and shows the landing card from the
 * data it leaves behind. Processing must finish before liveLandingData is read, and null data
 * leaves the card untouched.
 */
package app.live.coroutines

import android.view.View
import com.android.shuru.live.beforelive.data.LiveLandingIntent
import com.android.zero.live.beforelive.presentation.LiveLandingActivity

suspend fun LiveLandingSetupCoroutine(activity: LiveLandingActivity, intent: LiveLandingIntent) {
    activity.viewModel.value.processLiveDeeplink(intent.url.toString())
    val data = activity.viewModel.value.liveLandingData
    if (data != null) {
        activity.binding.landingContainer.visibility = View.VISIBLE
        activity.binding.nameText.text = data.userHandleResponse.name
        activity.binding.actionText.text = data.actionText
    }
}
