package feed.list

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import v4.AppContextHolder

/**
 * Hides the keyboard on every scroll state change, including when scrolling stops.
 */
internal class FeedScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Throws if the held activity context is not a BaseActivity.
        val mActivity = AppContextHolder.activityContext as BaseActivity
        //close the keyboard on RecyclerView scroll
        mActivity.hideKeyboard()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
