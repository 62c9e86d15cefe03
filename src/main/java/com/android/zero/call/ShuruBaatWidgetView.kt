/*
 * Shows a Shuru Baat card. The constructor inflates the layout, gathers its child views into a
 * binding and wires the click listener. updateView then fills in the title, description and
 * optional icon, and paints the card and know-more backgrounds. A click on the root opens the
 * config's url over https in a trusted web activity. onClick reads data, which only updateView
 * sets, so updateView has to run before the first click.
 */
package com.android.zero.call

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.android.zero.R
import app.databinding.RelativeItemBinding2
import deeplink.DeepLinkHandler
import feed.helper.WidgetHelper.loadImage
import feed.listener.WidgetListener
import app.utils.createBackground
import app.utils.createGradientDrawable
import app.utils.hide
import app.utils.show
import app.utils.viewDpToPx
import app.feed.widget.WidgetView

class ShuruBaatWidgetView(context: Context?, attrs: AttributeSet? = null):
    ConstraintLayout(context!!, attrs), WidgetView<ShuruBaatWidgetViewConfig, WidgetListener>,View.OnClickListener{

    private lateinit var data: ShuruBaatDataConfig

    private var binding: RelativeItemBinding2

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so view is the
        // layout's own root and can be cast to RelativeLayout below.
        val view = LayoutInflater.from(context).inflate(R.layout.shuru_baat_inroducing, this, false)
        addView(view)

        // Arguments are positional: the root comes first, then the views found by id in the order
        // the binding's constructor expects. A missing id throws at once.
        binding = RelativeItemBinding2(
            view as RelativeLayout,
            view.requireChildView(R.id.rootShuru),
            view.requireChildView(R.id.shuruBaatTitle),
            view.requireChildView(R.id.shuruBaatDes),
            view.requireChildView(R.id.shuruBaatLogo),
            view.requireChildView(R.id.shuruBaatKnowMore)
        )
        initUI()
    }

    // Finds a required child view, failing the same way a generated view binding does when it is missing
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(this.resources.getResourceName(id)))

    fun initUI(){
        setOnClickListeners()

    }

    override fun onClick(view: View?) {
        // Only a click on the view with id rootShuru acts; any other id does nothing. view is
        // force-unwrapped, so a null view throws.
        when(view!!.id){
            R.id.rootShuru->{
                DeepLinkHandler.openInTrustedWebActivity("https://${data.url}")
            }
        }
    }

    fun setOnClickListeners(){
        binding.container.setOnClickListener(this)
    }

    override fun updateView(widgetConfig: ShuruBaatWidgetViewConfig) {
        data = widgetConfig.shuruBaatDataConfig
        // The icon is shown first so that a later update with an image makes it visible again
        // after an earlier update without one hid it.
        show(binding.iconView)
        widgetConfig.shuruBaatDataConfig.let { btData->
            if (btData.btImage.isNullOrEmpty()){
                hide(binding.iconView)
            }else{
                binding.iconView.loadImage(btData.btImage)
            }

            // The title is parsed as HTML so its markup is rendered, while the description is set
            // as plain text.
            binding.titleView.text = Html.fromHtml(btData.title)
            binding.subtitleView.text = btData.des

        }
        // set background
        binding.container.background =  createBackground(
            R.color.orange_light_FFF5E7,
            viewDpToPx(value = 10f),
            0,
            0,
            context = context
        )

        // set know-more background
        val cornersSubTitle = floatArrayOf(
            viewDpToPx(value = 10f).toFloat(), // Top-left
            viewDpToPx(value = 10f).toFloat(), // Top-left
            0f, // Top-right
            0f, // Top-right
            viewDpToPx(value = 10f).toFloat(), // Bottom-right
            viewDpToPx(value = 10f).toFloat(), // Bottom-right
            0f, // Bottom-left
            0f  // Bottom-left
        )
        // Each corner takes two values, so the top-left and bottom-right corners get 10dp rounding
        // and the other two stay square.
        binding.valueView.background = createGradientDrawable(
            color = R.color.orange_light_FFCA8F,
            0,
            cornerRadiusArray = cornersSubTitle,
            0,
            0,
            context = context
        )

    }

    override fun updateViewWithPayload(config: ShuruBaatWidgetViewConfig, payload: Any?) {

    }

    override fun updateListener(listener: WidgetListener) {
    }
}
