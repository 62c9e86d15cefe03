/*
 * Each chip gets its own listener tied to its item. The tapped view is ignored, and every tap
 * reports a selection with true.
 */
package feed.filter

import android.view.View
import com.android.zero.feed.data.models.FilterItem
import feed.listener.FilterListener

/** Reports a tap on a filter chip as a selection (true: with the listener's full handling). */
class FilterClickListener(
    private val listener: FilterListener,
    private val item: FilterItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onFilterSelected(item, true)
    }
}
