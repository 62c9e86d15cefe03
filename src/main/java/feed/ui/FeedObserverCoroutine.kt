package feed.ui

import android.view.View
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import kotlinx.coroutines.flow.collect

/**
 * With location on, every address change updates the bar and restarts data observation; collect
 * suspends, so the final visibility line runs only after the address flow ends.
 */
internal suspend fun ListFeedFragment.feedObserver(isLocationEnabled: Boolean) {
    binding.titleLayout.visibility = View.GONE
    if (isLocationEnabled) {
        CurrentLocationStore.observeAddress().collect {
            // Profile mode hides the location bar even when location is enabled.
            if (isProfileMode) {
                binding.changeLocationView.visibility = View.GONE
            } else {
                binding.changeLocationView.setCurrentLocation(it)
            }
            startDataObservation()
        }
    } else {
        startDataObservation()
    }
    binding.changeLocationView.visibility =
        if (isLocationEnabled) View.VISIBLE else View.GONE
}

/**
 * Feed-wide events ListFeedFragment observes in feed mode (written from its callers): a read
 * notification reloads the feed, a login recreates the activity.
 */
object FeedObserverCoroutine {
    val onNotificationRead = androidx.lifecycle.MutableLiveData<Boolean>()
    val login = androidx.lifecycle.MutableLiveData<Boolean>()
}
