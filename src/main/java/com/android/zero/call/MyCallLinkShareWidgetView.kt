/*
 * Renders a card that lets the signed-in user view or share a personal call link. The init block
 * inflates the layout, styles its views and registers this view as the click listener for four of
 * them. updateView then fills the card from the widget config and from a user read from shared
 * preferences, and keeps the data config that onClick later reads. Because data is lateinit,
 * updateView must run before any click is handled.
 */
package com.android.zero.call

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.android.zero.R
import com.android.zero.feed.data.models.User
import databinding.ShareCallLinkBinding
import deeplink.DeepLinkHandler
import data.json.JsonMapper
import feed.listener.WidgetListener
import app.utils.AnalyticsFacade
import app.utils.ShareUtils
import app.utils.UserActions
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.viewDpToPx
import v4.AppContextHolder
import app.feed.widget.WidgetView

class MyCallLinkShareWidgetView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), WidgetView<MyCallLinkShareWidgetViewConfig, WidgetListener>,
    View.OnClickListener {

    private val binding: ShareCallLinkBinding
    /**
     * Set only by updateView and read by onClick to find the user's call link.
     */
    private lateinit var data: MyCallLinkShareDataConfig

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding is built from
        // the inflated child and not from this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.share_call_link, this, false)
        addView(view)
        binding = ShareCallLinkBinding.bind(view)

        initUI()
    }

    fun initUI() = with(binding) {

        shuruCallLink.background =
            createBackground(
                R.color.grey_F4F4F4,
                dpToPx(10f),
                dpToPx(1f),
                R.color.grey_CECECE,
                context
            )

        // The string resource is parsed as HTML, so any markup in it styles the label.
        viewContactCard.text = Html.fromHtml(
            context.getString(
                R.string.view_call_card
            )
        )

        callLinkRoot.background = createBackground(
            R.color.orange_light_FFF5E7,
            viewDpToPx(10f), 0, 0, context
        )

        shuruWhatsapp.background = createBackground(
            R.color.whatsapp_green,
            dpToPx(50f), 0, 0, context
        )


        setOnClickListeners()
    }

    override fun onClick(view: View?) {

        // The contact card label and the link text share one action: open the user's call link. It
        // runs only when checkLogin passes and the config holds a user with a non-null link, so
        // nothing is tracked otherwise.
        if (view!!.id == R.id.viewContactCard || view.id == R.id.shuruCallLink) {
            if (UserActions.checkLogin(context)) {
                data.let { config ->
                    config.user?.callLink?.let {
                        DeepLinkHandler.openInTrustedWebActivity(
                            url = it
                        )
                        AnalyticsFacade.instance.track(
                            eventName = "call_link_test"
                        )
                    }
                }
            }
        } else if (view.id == R.id.shuruWhatsapp) {
            // Sharing also needs a login; the shared text is the message, a line break, then the
            // call link.
            if (UserActions.checkLogin(context)) {

                data.let { config ->


                    config.user?.run {

                        // Configured share text falls back to the bundled string
                        ShareUtils.shareText(
                            context,
                            ((AppContextHolder.appConfig?.shareTextData?.myLinkText
                                ?: context.getString(R.string.my_call_link_share_string)) +
                                    "\n" + config.user?.callLink),
                            "Call link"
                        )

                        AnalyticsFacade.instance.track(
                            eventName = "call_link_mshare"
                        )
                    }

                }
            }
        } else if (view.id == R.id.callLinkRoot) {
            // Tapping the card background opens the in-app call link page without any login check.
            DeepLinkHandler.openUrl(
                url = "/myCallLink",
            )
        }

    }

    fun setOnClickListeners() {

        binding.viewContactCard.setOnClickListener(this)
        binding.shuruWhatsapp.setOnClickListener(this)
        binding.callLinkRoot.setOnClickListener(this)
        binding.shuruCallLink.setOnClickListener(this)

    }

    override fun updateViewWithPayload(
        data: MyCallLinkShareWidgetViewConfig,
        payload: Any?
    ) {
    }

    override fun updateView(widgetConfig: MyCallLinkShareWidgetViewConfig) {

        // Stored first so that clicks can use it even when the preference read below finds no
        // user.
        this.data = widgetConfig.myCallLinkShareDataConfig

        // The signed-in user is stored as JSON in the user preferences
        val sharedPrefUser =
            AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
        val userString = sharedPrefUser.getString(
            "user_object", "")
        var sharedPrefUserObj: User? = null
        // An empty or missing entry leaves the user null, so the name and avatar keep whatever
        // they showed before.
        if (!userString.isNullOrEmpty()) {
            sharedPrefUserObj = JsonMapper.fromJson(userString, User::class.java)

        }
        if(sharedPrefUserObj!=null){
            binding.nameCallLink.text = sharedPrefUserObj.capitalName

            binding.imageShareCallLink.bindUser(user = sharedPrefUserObj, imageSize = 30)

        }


        // Title and description come from the widget config, while the name and avatar above come
        // from the stored user.
        binding.titleSharCallLink.text = widgetConfig.myCallLinkShareDataConfig.displayName

        binding.desSharCallLink.text = widgetConfig.myCallLinkShareDataConfig.displayDes

        // Without a user in the config, the link text stays unchanged.
        widgetConfig.myCallLinkShareDataConfig.user?.let {
            binding.shuruCallLink.text = it.callLink
        }

    }

    override fun updateListener(listener: WidgetListener) {

    }
}
