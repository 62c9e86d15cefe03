/*
 * Fixes the paging adapter's item type to WidgetViewConfig and its holder type to
 * BaseWidgetViewHolder, with subclasses supplying the diff callback.
 */
package app.feed

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.viewholder.BaseWidgetViewHolder

abstract class BaseWidgetPagingAdapter(
    diffCallback: DiffUtil.ItemCallback<WidgetViewConfig>,
) :
    PagingDataAdapter<WidgetViewConfig, BaseWidgetViewHolder>(
        diffCallback,
    )
