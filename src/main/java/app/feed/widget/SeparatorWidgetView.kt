/*
 * Sizes a plain LinearLayout as a narrow spacer each time updateView runs; it keeps no state and
 * ignores listeners and payloads.
 */
package app.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.utils.viewDpToPx
import com.android.zero.feed.domain.data.SeparatorWidgetViewConfig
import feed.listener.WidgetListener

class SeparatorWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : LinearLayout(context, null),
    WidgetView<SeparatorWidgetViewConfig, WidgetListener> {


    override fun updateView(widgetConfig: SeparatorWidgetViewConfig) {
        // Every separatorType, whether -1, 0 or any other value, gives the same size: 8dp
        // converted to pixels for this view's display as the width, and the parent's full height.
        val layoutParams: LinearLayout.LayoutParams =
            when (widgetConfig.separatorType) {
                -1 -> {
                    LayoutParams(
                        viewDpToPx(this, 8f),
                        LayoutParams.MATCH_PARENT
                    )
                }

                0 -> {
                    LayoutParams(
                        viewDpToPx(this, 8f),
                        LayoutParams.MATCH_PARENT
                    )
                }

                else -> {
                    LayoutParams(
                        viewDpToPx(this, 8f),
                        LayoutParams.MATCH_PARENT
                    )
                }
            }
        // These params replace any set before, so each rebind resets the size.
        setLayoutParams(layoutParams)
    }

    override fun updateListener(listener: WidgetListener) {}

    override fun updateViewWithPayload(config: SeparatorWidgetViewConfig, payload: Any?) {}

}
