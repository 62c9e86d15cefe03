/*
 * Renders one feed card from a generic widget config. The constructor inflates the card layout
 * into this full-width row and keeps its binding. updateView then fills the title, subtitle and
 * icon from the config's data and paints the backgrounds. The click handler reads the listener
 * field when the click happens rather than when it is set, so a click reaches a listener only once
 * updateListener has run. Payload updates leave the view unchanged.
 */
package app.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.android.zero.R
import com.android.zero.feed.domain.data.GenericWidgetViewConfig
import com.android.zero.feed.domain.data.WidgetViewConfig
import app.databinding.BadgeItemBinding
import app.utils.createBackground
import app.utils.setClickListener
import app.utils.viewDpToPx
import feed.listener.ViewListenerBase
import feed.listener.WidgetListener
import images.load

class GenericWidgetView : LinearLayout, WidgetView<WidgetViewConfig, WidgetListener> {

    /**
     * Assigned once in the constructor when the inflated layout is bound; updateView reads it on
     * every call.
     */
    lateinit var binding: BadgeItemBinding
    /**
     * Nullable, so a click that comes before updateListener runs is dropped by the safe call in
     * updateView.
     */
    var listener: ViewListenerBase? = null


    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, null) {

            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Inflating with attachToRoot false and then calling addView makes the inflated root
            // this layout's only child, and binding it right away lets every later method reach
            // its views.
            LayoutInflater.from(context)
                .inflate(R.layout.generic_item_card, this, false)
                .run {
                    addView(this)
                    binding = BadgeItemBinding.bind(this)
                }
        }


    override fun updateListener(widgetListener: WidgetListener) {
        // Kotlin's as cast throws ClassCastException for a non-null listener that is not a
        // ViewListenerBase.
        listener = widgetListener as ViewListenerBase?
    }

    override fun updateView(widgetConfig: WidgetViewConfig) {
        // Only GenericWidgetViewConfig is accepted; any other WidgetViewConfig throws
        // ClassCastException.
        val config = widgetConfig as GenericWidgetViewConfig
        // The lambda captures this call's config, so each rebind replaces the handler with one
        // that reports the newest config.
        binding.genericItemRoot.setClickListener { listener?.onViewClicked(config) }
        config.genericWidgetDataConfig.title.let {
            binding.titleText.run {
                text = it
                // A null or empty title is hidden with GONE so it takes no space, and a later bind
                // with text sets VISIBLE again.
                if (it.isNullOrEmpty()) visibility = View.GONE else visibility = View.VISIBLE
                background = createBackground(
                    0,
                    0,
                    0,
                    context = context,
                    startColor = config.genericWidgetDataConfig.titleBg
                )
            }
        }
        // Rebuilt on every bind from fixed arguments that do not depend on the config.
        binding.genericItemRoot.background = createBackground(
            R.color.orange_light_FFF5E7,
            viewDpToPx(10F),
            0,
            0,
            context
        )

        config.genericWidgetDataConfig.subtitle.let {
            binding.subtitleText.run {
                text = it
                if (it.isNullOrEmpty()) visibility = View.GONE else visibility = View.VISIBLE
            }
        }
        binding.icon.load(
            url = config.genericWidgetDataConfig.imageUrl,
            visibilityAction = ImageVisibilityAction(binding.icon)
        )
    }

    override fun updateViewWithPayload(config: WidgetViewConfig, payload: Any?) {
        // Payload updates are not handled by this widget
    }

    companion object{
        private const val DEFAULT_STATE = 0
    }
}
