/*
 * Shows a map post as a chip. The constructor inflates a wrap-content layout and binds it.
 * updateView stores the config and sets the chip's icon and text from the post data. The icon
 * comes from the post image bitmap when it is set, otherwise from the user image bitmap, so one of
 * those fields must be assigned before updateView for the chip to show an image.
 */
package app.feed.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.android.zero.R
import com.android.zero.feed.domain.data.MapMediaPostWidgetViewConfig
import com.android.zero.feed.domain.data.WidgetViewConfig
import app.databinding.ChipBinding
import feed.listener.MapViewListener
import feed.listener.WidgetListener

@Suppress("unused")
class MapMediaPostWidgetView : LinearLayout, WidgetView<WidgetViewConfig, WidgetListener> {

    lateinit var binding: ChipBinding
    var listener: MapViewListener? = null

    /**
     * Holds the config from the latest updateView call and is null until the first bind.
     */
    var configHor : MapMediaPostWidgetViewConfig? = null

    /**
     * Neither bitmap is assigned in this class; while both are null, updateView sets the chip icon
     * to null.
     */
    var userImageResource: Bitmap? = null
    var postImageResource: Bitmap? = null

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, null) {

        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context)
            .inflate(R.layout.map_post_media_widget_view, this, false)
            .run {
                addView(this)
                binding = ChipBinding.bind(this)
            }
    }


    override fun updateListener(widgetListener: WidgetListener) {
        listener = widgetListener as MapViewListener?
    }

    override fun updateView(widgetConfig: WidgetViewConfig) {
        val config = widgetConfig as MapMediaPostWidgetViewConfig
        configHor = config
        // When the data is null, the chip keeps whatever icon and text it had from an earlier
        // bind.
        config.mediaPostWidgetDataConfig.data?.let {
            binding.chip.chipIcon = (postImageResource?:userImageResource)?.let {
                RoundedBitmapDrawableFactory.create(resources, it).apply {
                    cornerRadius = 32767F
                }
            }
            // A null category or a null name gives the chip null text.
            binding.chip.text = it.category?.name
        }
    }

    override fun updateViewWithPayload(config: WidgetViewConfig, payload: Any?) {
        // Payload updates are not handled by this widget
    }
}
