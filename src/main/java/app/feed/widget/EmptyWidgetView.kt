/*
 * Shows an empty placeholder widget in the feed. Each construction initializes LiveUtils with its
 * context. The update methods only check that the config is an EmptyWidgetViewConfig and throw
 * ClassCastException otherwise, and the listener is ignored.
 */
package app.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.android.shuru.live.util.LiveUtils
import com.android.zero.feed.domain.data.EmptyWidgetViewConfig
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

class EmptyWidgetView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, null), WidgetView<WidgetViewConfig, WidgetListener> {

    init {

        LiveUtils.initialize(context)

    }

	override fun updateView(config: WidgetViewConfig) {
		val config = config as EmptyWidgetViewConfig
	}

	override fun updateViewWithPayload(config: WidgetViewConfig, payload: Any?) {
		val config = config as EmptyWidgetViewConfig

	}
	override fun updateListener(widgetListener: WidgetListener) {

	}
}
