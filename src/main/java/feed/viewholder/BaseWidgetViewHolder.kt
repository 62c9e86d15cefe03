package feed.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.widget.BaseViewFactory

/**
 * Holds one widget factory (from WidgetHelper.create); its view is the item view.
 */
class BaseWidgetViewHolder(val baseWidget: BaseViewFactory<*, WidgetViewConfig, *>) :
    RecyclerView.ViewHolder(baseWidget.widgetView)
