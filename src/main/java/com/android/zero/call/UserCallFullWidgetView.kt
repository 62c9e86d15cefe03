/*
 * Shows one user's call card. The layout is inflated once, updateView fills it from a
 * UserCallWidgetViewConfig, and taps on the card, the call button and the forward icon all go
 * through onClick. updateView must run before any tap, because onClick reads the lateinit data
 * that updateView stores and would throw without it. Each update hides or clears the optional
 * parts (details, tag, button text and icon, live animation), so a reused view drops the previous
 * item's content. updateListener and updateViewWithPayload do nothing.
 */
package com.android.zero.call

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.android.zero.R
import com.android.zero.profile.ProfileFragment

import app.feed.widget.WidgetView
import feed.listener.WidgetListener
import databinding.UserCallFullBinding
import app.utils.ShareUtils
import app.utils.AppInstallChecker
import app.utils.createBackground
import app.utils.hide
import app.utils.show
import app.utils.viewDpToPx
import app.base.BaseActivity
import deeplink.DeepLinkHandler
import v4.AppContextHolder
import feed.helper.WidgetHelper.loadImage

class UserCallFullWidgetView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), WidgetView<UserCallWidgetViewConfig, WidgetListener>,
    View.OnClickListener {

    /**
     * Holds the config from the last updateView call. Each click branch reads it.
     */
    private lateinit var data: UserCallWidgetDataConfig
    /**
     * The layout is inflated with attachToRoot false, so the init block must add binding.root
     * itself.
     */
    private var binding: UserCallFullBinding =
        UserCallFullBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.user_card_full, this, false)
        )

    init {
        addView(binding.root)
        // The card fills the parent's width, and its height wraps its content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        initUI()
    }

    fun initUI() {
        setOnClickListeners()
    }

    override fun onClick(p0: View?) {
        // Picks the action by view id. The three ids are the views registered in
        // setOnClickListeners.
        if (p0!!.id == R.id.cvUserCard) {
            // The cast throws if the held activity context is not a BaseActivity.
            val act = AppContextHolder.activityContext as BaseActivity
            // Opens the profile of data.user over the activity's content view. If user is null,
            // the user id passed is null.
            AppInstallChecker.addFragment(act.supportFragmentManager,
                ProfileFragment.newInstance(data.user?.userId),
                android.R.id.content,
                true,
                false
            )
        } else if (p0.id == R.id.callButton) {
            // If there is no url, a tap on the call button does nothing.
            data.url?.let {
                DeepLinkHandler.openUrl(it)
            }
        } else if (p0.id == R.id.forwardIcon) {
            if (data.user != null) {
                // For a live user named X with link L, the text is "Currently live, Join *X* Live
                // L". Otherwise it is "Call X L". A null name or link appears as "null".
                val shareString = buildString {
                    if (data.user?.isLive == true)
                        append("Currently live, Join *${data.user?.name}* Live")
                    else append("Call ${data.user?.name}")
                    append(" ").append(data.user?.callLink)
                }
                ShareUtils.shareText(context, shareString)
            }
        }
    }

    fun setOnClickListeners() {
        binding.cvUserCard.setOnClickListener(this)
        binding.callButton.setOnClickListener(this)
        binding.forwardIcon.setOnClickListener(this)
    }

    override fun updateView(widgetConfig: UserCallWidgetViewConfig) {
        // The forward icon is made visible again on every update.
        binding.forwardIcon.show()
        data = widgetConfig.userCallWidgetDataConfig
        val userData = widgetConfig.userCallWidgetDataConfig.user
        if (userData != null) {
            // The image size is 50dp converted to pixels. If user is null, the image view keeps
            // whatever it showed before.
            binding.ivUserImage.bindUser(userData, viewDpToPx(50f), true)
        }
        widgetConfig.userCallWidgetDataConfig.let { callData ->
            binding.tvUserName.text = callData.displayText
            // With no description the details view is hidden, and it is shown again for a later
            // item that has one.
            callData.displayDes?.let {
                binding.tvUserDetails.show()
                binding.tvUserDetails.text = Html.fromHtml(it)
            } ?: binding.tvUserDetails.hide()
            callData.tag?.let { tagData ->
                binding.tag.show()
                binding.tag.setTextWithGradient(tagData)
                // The radii array holds 0, 0, 10dp, 10dp twice, with 10dp converted to pixels.
                binding.tag.setBackgroundGradient(
                    0,
                    floatArrayOf(
                        0f,
                        0f,
                        viewDpToPx(10f).toFloat(),
                        viewDpToPx(10f).toFloat(),
                        0f,
                        0f,
                        viewDpToPx(10f).toFloat(),
                        viewDpToPx(10f).toFloat()
                    ),
                    tagData
                )
            } ?: binding.tag.hide()
            // The text is cleared first so that an item without actionText shows no leftover
            // reason.
            binding.tvCallTextReason.text = ""
            callData.actionText?.let {
                binding.tvCallTextReason.setTextWithGradient(it)
            }
            // A recycled view must not keep the previous user's button text and icon.
            if (callData.btText == null) {
                binding.tvCallText.text = ""
                binding.callImage.setImageDrawable(null)
            }
            callData.btText?.let {
                binding.tvCallText.setTextWithGradient(it)
                it.leftDrawable?.let {drawable->
                    binding.callImage.loadImage(drawable)
                }
                it.backgroundColor?.let { bc ->
                    binding.callButton.background = createBackground(
                        Color.TRANSPARENT,
                        viewDpToPx(20f),
                        viewDpToPx(1f),
                        Color.TRANSPARENT,
                        context,
                        startColor = bc.sColor,
                        endColor = bc.eColor
                    )
                }
                // If both backgroundColor and strokeColor are set, this stroke background is
                // assigned last and replaces the gradient one.
                it.strokeColor?.let { sc ->
                    binding.callButton.background = createBackground(
                        Color.TRANSPARENT,
                        viewDpToPx(20f),
                        viewDpToPx(1f),
                        context = context,
                        strokeColor = sc.sColor
                    )
                }
            }
        }
        // A live user shows and plays the animation. Any other user hides it and pauses it.
        if (widgetConfig.userCallWidgetDataConfig.user?.isLive == true) {
            binding.animationView.show()
            binding.animationView.playAnimation()
        } else {
            binding.animationView.hide()
            binding.animationView.pauseAnimation()
        }
    }

    override fun updateListener(listener: WidgetListener) {
    }

    override fun updateViewWithPayload(config: UserCallWidgetViewConfig, payload: Any?) {
    }


}
