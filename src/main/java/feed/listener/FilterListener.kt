/*
 * Callback for a filter being turned on or off.
 */
package feed.listener

import com.android.zero.feed.data.models.FilterItem

interface FilterListener{
    fun onFilterSelected(filter: FilterItem, isSelected: Boolean)
}
