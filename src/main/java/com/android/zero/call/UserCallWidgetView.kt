/*
 * Shows one user in a feed card: their avatar, name, an optional HTML description, a tag, a call
 * button and a live animation. updateView binds a UserCallWidgetDataConfig into the inflated
 * layout and saves it in data. A single onClick then reads data for taps on the card, the call
 * button and the forward icon. updateView must run before any tap is handled, because data is
 * lateinit.
 */
package com.android.zero.call

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import v4.AppContextHolder
import app.base.BaseActivity
import com.android.zero.R
import com.android.zero.profile.ProfileFragment
import databinding.UserCallCardLayoutBinding
import deeplink.DeepLinkHandler
import deeplink.LiveCallHelper
import feed.helper.WidgetHelper.loadImage
import feed.listener.WidgetListener
import app.live.coroutines.LiveCallFragment
import app.utils.AnalyticsFacade
import app.utils.createBackground
import app.utils.hide
import app.utils.AppInstallChecker
import app.utils.shareLink
import app.utils.show
import app.utils.showLongToast
import app.utils.viewDpToPx
import app.feed.widget.WidgetView

class UserCallWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    WidgetView<UserCallWidgetViewConfig, WidgetListener>, View.OnClickListener {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding =
        UserCallCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by updateView. A click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: UserCallWidgetDataConfig
    init {
        initUI()
    }

    fun initUI() {
        setOnClickListeners()
    }

    override fun onClick(v: View) {
        when {
        // Anonymous users get a toast and nothing else. Any other tap opens that user's profile
        // over android.R.id.content of the current activity.
        v.id == R.id.cvUserCard -> {
            if (data.user?.isAnon == true) {
                showLongToast(context, "This user doesn't have app")
                return
            }
            AppInstallChecker.addFragment((AppContextHolder.activityContext as BaseActivity).supportFragmentManager,
                ProfileFragment.newInstance(
                    data.user?.userId
                ), android.R.id.content, true, false
            )
        }
        v.id == R.id.callButton -> {
            // The event is tracked on every tap, even when url is null and nothing else happens.
            AnalyticsFacade.instance.track("call_clicked_android")
            data.url?.run{
                // With native calling on, users who are not live get the in-app call screen
                if(LiveCallHelper.nativeEnabled && data.user?.isLive == false){
                    AppInstallChecker.addFragment((AppContextHolder.activityContext as BaseActivity).supportFragmentManager,
                        LiveCallFragment.newInstance(data.user!!.callLink), android.R.id.content, true, false
                    )
                } else {
                    // This branch is taken when native calling is off, or when isLive is true or
                    // null. A missing user also lands here, because null == false is false.
                    DeepLinkHandler.openUrl(data.url)
                }
            }
        }
        v.id == R.id.forwardIcon -> {
            // Sharing happens only when both the user and the callLink are present.
            data.user?.callLink?.let{ context.shareLink(it) }
        }
    }
    }

    fun setOnClickListeners() {
        binding.cvUserCard.setOnClickListener(this)
        binding.callButton.setOnClickListener(this)
        binding.forwardIcon.setOnClickListener(this)
    }

    /**
     * Payload updates are ignored; only updateView changes the card.
     */
    override fun updateViewWithPayload(config: UserCallWidgetViewConfig, payload: Any?) {
    }

    override fun updateView(widgetConfig: UserCallWidgetViewConfig) {
        // The forward icon is hidden on every bind, and nothing here shows it again.
        binding.forwardIcon.hide()
        data = widgetConfig.userCallWidgetDataConfig
        widgetConfig.userCallWidgetDataConfig.user?.let {
            // There is no else branch, so a bind without a user leaves the avatar untouched.
            binding.ivUserImage.bindUser(it, viewDpToPx(50f), true)
        }
        widgetConfig.userCallWidgetDataConfig?.let {
            binding.tvUserName.text = it.displayText
            it.displayDes?.let{
                displayDes->
                binding.tvUserDetails.show()
                // Html.fromHtml lets the description carry markup such as bold text.
                binding.tvUserDetails.text = Html.fromHtml(displayDes)
            } ?: run{
                // Hidden when there is no description; shown again above when a recycled view
                // gets data with one.
                binding.tvUserDetails.hide()
            }
            it.tag?.let { txt ->
                binding.tag.show()
                binding.tag.setTextWithGradient(txt)
                // The tag text is also passed as the stroke value, so the outline follows the same
                // input as the text.
                binding.tag.setBackgroundGradient(
                    0,
                    radius = floatArrayOf(
                        0f, 0f, viewDpToPx(10f).toFloat(), viewDpToPx(10f).toFloat(),
                        0f, 0f, viewDpToPx(10f).toFloat(), viewDpToPx(10f).toFloat()
                    ), stroke = txt
                )
            } ?: run {
                binding.tag.hide()
            }
            // Cleared first, so a recycled view with no actionText shows nothing instead of the
            // previous text.
            binding.tvCallTextReason.text = ""
            it.actionText?.let { str ->
                binding.tvCallTextReason.setTextWithGradient(str)
            }
            // A recycled view must not keep the previous user's button text and icon.
            if (it.btText == null) {
                binding.tvCallText.text = ""
                binding.callImage.hide()
            }
            it.btText?.let {
                // Inside this block, it is the btText object rather than the outer data config.
                binding.tvCallText.setTextWithGradient(it)
                it.leftDrawable?.let { leftDrawable ->
                    binding.callImage.show()
                    binding.callImage.loadImage(leftDrawable)
                } ?: run {
                    binding.callImage.hide()
                }
                // If both backgroundColor and strokeColor are set, the stroke background assigned
                // below replaces this gradient. A button with only backgroundColor keeps the
                // gradient.
                it.backgroundColor?.let { bgColor ->
                    binding.callButton.background =
                        createBackground(
                            0,
                            radius = viewDpToPx(20f),
                            strokeWidth = viewDpToPx(1f),
                            0,
                            context = context,
                            startColor = bgColor.sColor,
                            endColor = bgColor.eColor
                        )
                }
                it.strokeColor?.let { strokeColor ->
                    binding.callButton.background =
                        createBackground(
                            0,
                            radius = viewDpToPx(20f),
                            strokeWidth = viewDpToPx(1f),
                            context = context,
                            strokeColor = strokeColor.sColor
                        )
                }
            }
            // A null isLive counts as not live, so the animation is hidden and paused.
            if (it.user?.isLive == true) {
                binding.animationView.show()
                binding.animationView.playAnimation()
            } else {
                binding.animationView.hide()
                binding.animationView.pauseAnimation()
            }
        }
    }

    /**
     * The listener is ignored; clicks are handled in onClick instead.
     */
    override fun updateListener(listener: WidgetListener) {
    }


}
