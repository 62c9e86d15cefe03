/*
 * Shows a meeting card in a feed and lets the user copy, share or open its link. The constructor
 * inflates the layout, binds it and wires the click handlers, and updateView later fills the views
 * from a MeetingWidgetViewConfig. The link is stored only as the text of timeText. Copy, share and
 * open all read it back from that view, so they act on whatever updateView last put there.
 */
package com.android.zero.call

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.android.zero.R
import app.databinding.FeedCardBinding
import deeplink.DeepLinkHandler
import feed.listener.WidgetListener
import app.utils.createBackground
import app.utils.shareText
import app.utils.showLongToast
import app.utils.viewDpToPx
import app.feed.widget.WidgetView

class MeetingWidgetView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), WidgetView<MeetingWidgetViewConfig, WidgetListener>,
    View.OnClickListener {

    /**
     * Set in init before initUI runs, so the click wiring can reach the bound views.
     */
    private lateinit var binding: FeedCardBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.meeting_item, this, false)
        addView(view)
        binding = FeedCardBinding.bind(view)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        initUI()
    }

    private fun copyMeetingLink() {
        // Copies the link shown in timeText to the clipboard under the meeting label, then
        // confirms with a toast.
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText(
                context.getString(R.string.meeting),
                binding.timeText.text.toString()
            )
        cm.setPrimaryClip(clip)
        context.showLongToast(context.getString(R.string.link_copied))
    }

    private fun shareMeetingLink() {
        // Builds the share message from the share text, then an agenda line only when authorText
        // (the title) is non-empty, then the link. For example, a title of "Standup" and a link L
        // give three lines, while an empty title gives two.
        val sb = StringBuilder(context.getString(R.string.meeting_share_text))
            .apply {
                if (!binding.authorText.text.isNullOrEmpty()) {
                    append("\n")
                    append(
                        String.format(
                            context.getString(R.string.meeting_agenda),
                            binding.authorText.text
                        )
                    )
                }
                append("\n")
                append(binding.timeText.text)
            }
        context.shareText(sb.toString())
    }

    fun initUI() {
        setOnClickListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.countText -> {
                copyMeetingLink()
            }
            R.id.titleText -> {
                shareMeetingLink()
            }
            R.id.descriptionText -> {
                // Opens the same link text through the deep-link handler, from the view showing
                // the join_meeting string.
                DeepLinkHandler.openUrl(binding.timeText.text.toString())
            }
        }
    }

    /**
     * Only these three views get this listener: copy, share and start, in onClick's order.
     */
    fun setOnClickListeners() {
        binding.run {
            countText.setOnClickListener(this@MeetingWidgetView)
            titleText.setOnClickListener(this@MeetingWidgetView)
            descriptionText.setOnClickListener(this@MeetingWidgetView)
        }
    }

    override fun updateListener(listener: WidgetListener) {

    }

    override fun updateViewWithPayload(widgetConfig: MeetingWidgetViewConfig, payload: Any?) {

    }

    override fun updateView(widgetConfig: MeetingWidgetViewConfig) {
        binding.run {
            // An empty title falls back to the shuru_meeting string, so authorText, and with it
            // the share agenda line, is filled after this call.
            val title = widgetConfig.meetingItemDataConfig.title
                .ifEmpty {
                    context.getString(R.string.shuru_meeting)
                }
            authorText.text = title
            // timeText holds the URL and subtitleText the time, and the click handlers read the
            // link back from timeText.
            timeText.text = widgetConfig.meetingItemDataConfig.url
            subtitleText.text = widgetConfig.meetingItemDataConfig.time
            descriptionText.text = context.getString(R.string.join_meeting)
            // no fill, thin grey outline
            timeText.background = createBackground(0, viewDpToPx(6f), viewDpToPx(0.5f), R.color.grey_CECECE, context)
            imageCard.background = createBackground(R.color.blue_1A76D6, viewDpToPx(10f), context = context)
        }
    }
}
