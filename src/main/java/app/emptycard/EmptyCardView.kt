/*
 * Shows an empty-state card in the feed, with a title, a description and an icon loaded from a
 * URL. The init block inflates the layout into this frame and keeps its binding. updateView then
 * copies the config's data into the bound views. Listener changes, payload updates and clicks
 * leave the card unchanged.
 */
package app.emptycard

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.feed.widget.WidgetView
import images.load
import com.android.zero.R
import com.android.zero.callcall.ui.empty_card.EmptyCardDataConfig
import app.databinding.EmptyCardBinding
import feed.listener.WidgetListener

class EmptyCardView(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, null),
    WidgetView<EmptyCardViewConfig, WidgetListener>,
    View.OnClickListener {

    private var binding: EmptyCardBinding
    /**
     * Set only by updateView, so reading it before the first update throws.
     */
    lateinit var data : EmptyCardDataConfig
    init {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.empty_card, this, false)
        addView(view)
        binding = EmptyCardBinding.bind(view)
        // Gives the card full parent width and a height that wraps its content, replacing any
        // layout params it had before.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    override fun updateListener(listener: WidgetListener) {

    }

    override fun updateView(widgetConfig: EmptyCardViewConfig) {
        data = widgetConfig.emptyCardDataConfig

        binding.title.text = data.title
        binding.description.text = data.description
        Log.i("TAG", "updateViewImage: "+data.imgUrl)
        binding.icon.load(data.imgUrl)
    }

    override fun updateViewWithPayload(widgetConfig: EmptyCardViewConfig, payload: Any?) {

    }

    override fun onClick(view: View?) {
    }

}
