/*
 * Matches widget configs by key and compares their contents with equals.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil
import com.android.zero.feed.domain.data.WidgetViewConfig

class WidgetDiffCallback : DiffUtil.ItemCallback<WidgetViewConfig>() {
    override fun areItemsTheSame(
        oldItem: WidgetViewConfig,
        newItem: WidgetViewConfig,
    ): Boolean = oldItem.key == newItem.key

    override fun areContentsTheSame(
        oldItem: WidgetViewConfig,
        newItem: WidgetViewConfig,
    ): Boolean = oldItem == newItem

    override fun getChangePayload(
        oldItem: WidgetViewConfig,
        newItem: WidgetViewConfig,
    ): Any? {
        // Returning the new config as a non-null payload sends changed rows through
        // bindWidgetWithPayloads instead of a full bind.
        return newItem
    }
}
