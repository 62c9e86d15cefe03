/*
 * One Observer type serving five screens, with index picking the branch. Each branch casts target
 * and value to the types it expects, so a mismatched pairing throws ClassCastException. Index 0
 * refreshes a matching like view, and 1 re-points and refreshes the distance feed. Index 2 shows a
 * location error, and 3 swaps the profile submit button for a progress bar. Any other index
 * reloads notifications once a Resource succeeds.
 */
package app.common.callbacks

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.utils.isNotNullOrEmpty
import app.onboard.language.EditProfileFragment
import app.feed.url.FeedUrlBuilder
import app.resource.Resource
import app.serial.support.JsonSupport.appendQueryParameter
import com.android.zero.common.views.LikeCustomView
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import app.feed.FilterAdapter
import com.android.zero.onboard.models.ErrorCallBackData
import com.android.zero.onboard.ui.CheckUserLocationActivity
import com.android.zero.ui.notifications.NotificationsFragment
import feed.ui.feedRefresh
import app.reactions.ReactionState
import app.reactions.ReactionUpdates
import kotlinx.coroutines.launch

class ObserverDispatcher2(
  val target: Any,
  val index: Int,
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (index) {
      0 -> {
        val target = target as LikeCustomView
        val value = value as ReactionState
        // Observers on views for other stories or comments ignore the update.
        if(target.storyOrCommentID == value.storyId) target.refreshReactionViews()
      }

      1 -> {
        val target = target as ListFeedFragment
        // A null value leaves the feed as it is.
        val value = value as String?

        value?.also {
          var url: String? = FeedUrlBuilder.buildFeedUrl(null, type = "distance")
          // If buildFeedUrl returns null, the safe calls carry null through and the request's uri
          // is set to null.
          url = url?.appendQueryParameter(it)
          target.feedViewModel.listArgument?.request?.uri = url
          Log.d("ListFeedFragment", "Notification Feed call")
          // Launched in the view's lifecycle scope, so the refresh is cancelled when the view is
          // destroyed.
          target.viewLifecycleOwner.lifecycleScope.launch { target.feedRefresh() }
          val v = target.binding.filterCategories
          val adapter = v.adapter as FilterAdapter
          // Reselects the first filter chip, when one exists, so the filter bar matches the
          // refreshed feed.
          val item = if (adapter.items.isNotNullOrEmpty()) adapter.items?.get(0) else null
          if (item != null) {
            v.onFilterSelected(item, false)
          }
          ReactionUpdates.updates.postValue(null)
        }
      }

      2 -> {
        val target = target as CheckUserLocationActivity
        val value = value as ErrorCallBackData
        target.showLocationError(value)
      }

      3 -> {
        val target = target as EditProfileFragment
        val value = value as Boolean?
        if (value == true) {
          target.binding.progressBar.visibility = View.VISIBLE
          target.binding.submitButton.isEnabled = false
          target.binding.submitButton.visibility = View.GONE
        } else {
          target.binding.progressBar.visibility = View.GONE
          target.binding.submitButton.isEnabled = true
          target.binding.submitButton.visibility = View.VISIBLE
        }
      }

      else -> {
        val target = target as NotificationsFragment
        val value = value as Resource<*>
        // Loading and error states are ignored; only SUCCESS triggers a reload.
        when(value.status) {
          Resource.Status.SUCCESS -> {
            target.loadFeedData()
          }

          else -> {}
        }
      }
    }
  }
}
