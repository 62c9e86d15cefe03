/*
 * Shows a feature-intro card in a feed. The view inflates its layout once; then updateView fills
 * it from a FeatureIntroItemDataConfig and chooses between an image card and a colored top block.
 * The stored data is read again when the body is tapped, which opens its linkUrl through
 * DeepLinkHandler, so a tap before the first updateView passes a null link. Payload updates and
 * listener updates are accepted but do nothing.
 */
package com.android.zero.call

import android.content.Context
import android.widget.ImageView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.android.zero.R

import app.utils.createBackground
import app.utils.hide
import app.utils.show

import feed.listener.WidgetListener

import app.databinding.CardLayoutBinding

import app.feed.widget.WidgetView

import feed.helper.WidgetHelper.loadImage

import deeplink.DeepLinkHandler

class FeatureIntroWidgetView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), WidgetView<FeatureIntroWidgetViewConfig, WidgetListener>,
    View.OnClickListener {
    private lateinit var binding: CardLayoutBinding
    var data: FeatureIntroItemDataConfig? = null

    init {
        // Inflated with attachToRoot false and then added by hand, so the returned root is the
        // view the binding is made from.
        val rootView = LayoutInflater.from(context).inflate(R.layout.feature_intro, this, false)
        this.addView(rootView)

        binding = CardLayoutBinding.bind(rootView)
        // The card fills the parent's width and takes the height its content needs.
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        initUI()
    }

    fun initUI() {
        // The top block's background is built by createBackground from the two color strings; it
        // shows only when the item has no image.
        binding.topLayout.background = createBackground(
            0, 20, 0, 0,
            context, "#0098FF", "#4636FC"
        )
        setOnClickListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.bodyLayout.id -> {
                DeepLinkHandler.openUrl(data?.linkUrl)
            }
        }
    }

    override fun updateView(widgetConfig: FeatureIntroWidgetViewConfig) {
        this.data = widgetConfig.featureIntroItemDataConfig
        // With a null or empty image URL, the image card is hidden and the top block is shown;
        // otherwise the reverse happens and the image is loaded into featureImage.
        this.data?.let { data ->
            binding.featureTitle.text = data.title
            binding.featureDesc.text = this.data?.description
            if (this.data?.imgUrl.isNullOrEmpty()) {
                binding.featureImageCV.hide()
                binding.topLayout.show()
            } else {
                findViewById<CardView>(R.id.featureImageCV)!!.show()
                (binding.featureImage as ImageView).loadImage(widgetConfig.featureIntroItemDataConfig.imgUrl)
                binding.topLayout.hide()
            }
        }
    }

    override fun updateViewWithPayload(data: FeatureIntroWidgetViewConfig, payload: Any?) {}
    override fun updateListener(listener: WidgetListener) {}


    fun setOnClickListeners() {
        binding.bodyLayout.setOnClickListener(this)
    }
}
