/*
 * Compares two nullable FilterItem lists for DiffUtil and treats a null list as empty. Items count
 * as the same when their filterId matches, and their contents count as the same when equals holds.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil
import com.android.zero.feed.data.models.FilterItem

class FilterDiffCallback(
    private val oldItems: List<FilterItem>?,
    private val newItems: List<FilterItem>?,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems?.size ?: 0

    override fun getNewListSize(): Int = newItems?.size ?: 0

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ) = oldItems?.get(oldItemPosition)?.equals(newItems?.get(newItemPosition)) ?: false

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ) = oldItems?.get(oldItemPosition)?.filterId == newItems?.get(newItemPosition)?.filterId

    override fun getChangePayload(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Any? {
        // The base callback gives no payload, so a changed row is rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
