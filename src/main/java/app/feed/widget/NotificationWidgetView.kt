/*
 * Renders a notification row. The constructor inflates a full-width card and binds it. updateView
 * wires the row click, shows the user's avatar or a placeholder, and fills the three text fields
 * from the config. The title and subtitle are parsed as HTML, so markup in them is rendered as
 * styling rather than shown literally.
 */
package app.feed.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.android.zero.R
import com.android.zero.feed.domain.data.NotificationWidgetViewConfig
import com.android.zero.feed.domain.data.WidgetViewConfig
import app.databinding.StoryHeaderBinding
import app.common.callbacks.ViewClickListener
import app.utils.setClickListener
import feed.listener.ReactionListener
import feed.listener.ViewListener
import feed.listener.WidgetListener

class NotificationWidgetView : LinearLayout, WidgetView<WidgetViewConfig, WidgetListener> {

    lateinit var binding: StoryHeaderBinding
    /**
     * Assigned by updateListener; the cast there throws ClassCastException for a non-null listener
     * that is not a ReactionListener.
     */
    private var listener: ReactionListener? = null


    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, null) {

            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            LayoutInflater.from(context)
                .inflate(R.layout.notification_item_card, this, false)
                .run {
                    addView(this)
                    binding = StoryHeaderBinding.bind(this)
                }
        }


    override fun updateListener(widgetListener: WidgetListener) {
        listener = widgetListener as ReactionListener?
    }

    override fun updateView(widgetConfig: WidgetViewConfig) {
        val config = widgetConfig as NotificationWidgetViewConfig
        // A new ViewClickListener is built on each bind, so the handler carries the current
        // config.
        binding.notificationItemRoot.setClickListener(ViewClickListener(config, 3))
        config.notificationWidgetDataConfig.user?.let {
            binding.userImage.bindUser(it, imageSize = 30, hasBorder = true)
        } ?: run {
            binding.userImage.apply {
                binding.image.setImageDrawable(context.getDrawable(R.drawable.dummy_profile))
                binding.image.setOnClickListener(null)
            }
        }
        // Html.fromHtml turns tags into styled spans; the config's title goes into timeText and
        // its subtitle into captionText.
        binding.timeText.text = Html.fromHtml(config.notificationWidgetDataConfig.title)
        binding.captionText.text = Html.fromHtml(config.notificationWidgetDataConfig.subtitle)
        // A null date writes an empty string, which clears any text left from a previous bind.
        binding.nameText.text = config.notificationWidgetDataConfig.date ?: ""
    }

    override fun updateViewWithPayload(config: WidgetViewConfig, payload: Any?) {
        // Payload updates are not handled by this widget
    }

    companion object{
        private const val DEFAULT_STATE = 0
    }
}
