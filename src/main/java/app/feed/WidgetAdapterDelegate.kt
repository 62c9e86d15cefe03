/*
 * Holds the binding logic both widget adapters share. Each adapter supplies a lookup from position
 * to config, and this class uses it to derive view types and to bind or partially update widgets.
 */
package app.feed

import android.content.Context
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.helper.WidgetHelper
import feed.listener.WidgetListener
import feed.viewholder.BaseWidgetViewHolder

class WidgetAdapterDelegate(
    val context: Context,
    val viewHelper: WidgetListener?,
    private val configProvider: (Int) -> WidgetViewConfig?
) {

    /**
     * Returns -1 when the lookup gives null for the position.
     */
    fun getViewType(position: Int) = configProvider(position)?.typeInt ?: -1

    fun bindWidget(
        holder: BaseWidgetViewHolder,
        position: Int
    ) {
        configProvider.invoke(position)?.apply {
            // Stores the bound position on the config itself, so the config records the adapter
            // position it was last bound at.
            this.position = position
            WidgetHelper.bind(holder.baseWidget, configProvider(position))
        }
    }

    fun bindWidgetWithPayloads(
        holder: BaseWidgetViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            bindWidget(holder, position)
        } else {
            // The !! throws if the lookup returns null at a position that received payloads.
            holder.baseWidget.updateWidgetWithPayload(configProvider(position)!!, payloads)
        }
    }
}
