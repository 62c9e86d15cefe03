/*
 * Shows the current location text and four tappable entries, and keeps a missed-calls badge on the
 * call-logs entry. Construction inflates the layout, registers a call-state observer with
 * observeForever, starts an endless shimmer and schedules a delayed runnable. onDetachedFromWindow
 * removes that observer again. Every click goes through onClick, which opens a fragment or a list
 * dialog through the current activity's fragment manager.
 */
package com.android.zero.feed.presentation.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.facebook.shimmer.Shimmer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import v4.AppContextHolder
import app.base.BaseActivity
import callstate.CallStateHolder
import com.android.zero.R
import com.android.zero.callcall.ui.RecentCallFragment
import com.android.zero.call.MyCallLinkFragment
import com.android.zero.callcall.ui.FeedUpdateObserver
import com.android.zero.feed.domain.data.CurrentLocationData
import com.android.zero.search.TestSearchFragment
import app.databinding.ChangeLocationViewBinding
import app.common.callbacks.ListDialog
import app.feed.ui.ChangeLocationRunnable
import app.utils.addFragment
import app.utils.addFragmentInContainer
import app.utils.setClickListener
import java.util.ArrayList

class ChangeLocationView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs),
    View.OnClickListener {
    /**
     * Inflated with attachToParent true, so the layout's views are children of this LinearLayout
     * before the init block below runs.
     */
    val binding =
        ChangeLocationViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Held as a field so the same instance can be passed to removeObserver on detach; removing a
     * different instance would leave the registration in place.
     */
    lateinit var observer: Observer<Int>
    lateinit var locationObserver: Observer<Boolean>

    init {
        @Suppress("UNCHECKED_CAST")
        observer = FeedUpdateObserver(this, 2) as Observer<Int>
        CallStateHolder.isRingingOrEstablished.observeForever(observer)
        binding.shimmerViewContainer.setShimmer(Shimmer.AlphaHighlightBuilder().setRepeatCount(-1).build())
        // Runs ChangeLocationRunnable once, 10000 ms (10 s) after construction, on the looper of
        // the thread that built the view.
        Handler().postDelayed(ChangeLocationRunnable(this), 10000)
        binding.shareCl.setClickListener(this)
        binding.homeSearch.setClickListener(this)
        binding.homeShareMyLink.setClickListener(this)
        binding.callLogs.setClickListener(this)
    }

    fun setCurrentLocation(currentLocation: CurrentLocationData) {
        binding.locationText.text = currentLocation.currentLocationString
    }

    /**
     * Dispatches on the clicked view's id. The view must be non-null because of !!, and
     * AppContextHolder.activityContext must be a BaseActivity or the cast throws. Other ids fall
     * through with no action.
     */
    override fun onClick(view: View?) {
        if (view!!.id == R.id.callLogs) {
            val fragmentManager = (AppContextHolder.activityContext as BaseActivity).supportFragmentManager
            fragmentManager.addFragment(allowStateLoss = true, clearBackStack = true,fragment = RecentCallFragment())
            // Opening the call list clears the badge: 0 takes the else branch of
            // updateMissedCallsBadge, which hides the badge and restores the recent-calls label
            // and icon.
            updateMissedCallsBadge(0)
        } else if (view.id == R.id.share_cl) {
            val dataList = ArrayList<String>()
            // Copied into an ArrayList because Bundle.putStringArrayList accepts only
            // ArrayList<String>.
            view.context.resources.getStringArray(R.array.home_drawer_popup).toCollection(dataList)
            // Replaces whatever callback ListDialog held before with an object that overrides
            // nothing.
            ListDialog.callback = object : ListDialog.Callback {}
            val bundle = Bundle()
            val listDialog = ListDialog()
            bundle.putString("TITLE_TEXT","")
            bundle.putStringArrayList("DATA", dataList)
            listDialog.arguments = bundle
            val fragmentManager = (AppContextHolder.activityContext as BaseActivity).supportFragmentManager
            listDialog.show(fragmentManager, "generic list dialog")
        } else if (view.id == R.id.homeSearch) {
            val fragmentManager = (AppContextHolder.activityContext as BaseActivity).supportFragmentManager
            fragmentManager.addFragmentInContainer(allowStateLoss = true, clearBackStack = true, resId = R.id.home_root_view,fragment = TestSearchFragment())
        }else if(view.id == R.id.homeShareMyLink){
            val fragmentManager = (AppContextHolder.activityContext as BaseActivity).supportFragmentManager
            fragmentManager.addFragment(allowStateLoss = true, clearBackStack = true,fragment = MyCallLinkFragment())
        }
    }

    /**
     * Any count above zero shows the badge, and zero or a negative count hides it. For count = 3
     * the badge reads "3", the label becomes missed_calls_count and the missed-call icon is drawn
     * above the text. For 0 the badge is GONE, so it takes no layout space.
     */
    fun updateMissedCallsBadge(count: Int) {
        if(count > 0){
            binding.tvMissedCallBadge.visibility = View.VISIBLE
            binding.tvMissedCallBadge.text = count.toString()
            binding.callLogs.text = context.getString(R.string.missed_calls_count)
            binding.callLogs.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_uil_missed_call,0,0)
        }else{
            binding.tvMissedCallBadge.visibility = View.GONE
            binding.callLogs.text = context.getString(R.string.recent_calls)
            binding.callLogs.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_recent_calls,0,0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with observeForever in init; without it the LiveData would keep this view
        // reachable and keep calling its observer after the view leaves the window.
        CallStateHolder.isRingingOrEstablished.removeObserver(observer)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
