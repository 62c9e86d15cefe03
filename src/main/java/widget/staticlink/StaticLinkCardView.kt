/*
 * Draws a static call-link card in the feed and handles taps on its parts. updateView must run
 * before any click, because it fills the lateinit staticLinkData and myLink that onClick reads; a
 * tap before that throws. Tapping the link text copies the URL. The customise and test rows open a
 * share sheet or a link detail screen on the current activity. The share button hands the redirect
 * URL to the deep-link router.
 */
package widget.staticlink

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.android.zero.R
import com.android.zero.callcall.enum_.RepeatDays
import com.android.zero.callcall.enum_.TimeAvailability
import com.android.zero.callcall.models.Availability
import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import com.android.zero.callcall.ui.static_link.StaticLinkDataConfig
import app.base.BaseActivity
import app.callcall.timing.LinkDetailFragment
import app.databinding.StaticLinkCardBinding
import app.feed.widget.WidgetView
import app.utils.AnalyticsFacade
import app.utils.AppInstallChecker
import app.utils.applyBackgroundColor
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.toPascalCase
import app.utils.viewDpToPx
import deeplink.DeepLinkRouter
import feed.listener.WidgetListener
import share.ShareBottomSheetFragment
import v4.AppContextHolder

class StaticLinkCardView constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, null, defStyle), WidgetView<StaticLinkCardConfig, WidgetListener>, View.OnClickListener {

    lateinit var binding: StaticLinkCardBinding
    lateinit var myLink: MyLinkItemDataConfig
    lateinit var staticLinkData: StaticLinkDataConfig

    init {
        // The card spans the parent's width and sizes its height to its content.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The layout is inflated without attaching, then added here as the only child so the
        // binding can wrap it.
        val view = LayoutInflater.from(context).inflate(R.layout.static_link_card, this, false)
        addView(view)
        binding = StaticLinkCardBinding.bind(view)

        // The two action rows get backgrounds that differ only in their fill colour.
        binding.testLL.background = createBackground(0, dpToPx(8f), dpToPx(0f), R.color.grey_CECECE, context, "#1A75FE", "#1A75FE")
        binding.customiseLL.background = createBackground(0, dpToPx(8f), dpToPx(0f), R.color.grey_CECECE, context, "#FFFFFF", "#FFFFFF")

        binding.shareIcon.applyBackgroundColor("#F0EEF8", viewDpToPx(12f), 0, 0)
        binding.customiseIcon.applyBackgroundColor("#F0EEF8", viewDpToPx(12f), 0, 0)
        binding.testIcon.applyBackgroundColor("#F0EEF8", viewDpToPx(12f), 0, 0)
        // Each of these children sends its taps to onClick below.
        binding.test.setOnClickListener(this)
        binding.customise.setOnClickListener(this)
        binding.customiseLL.setOnClickListener(this)
        binding.testLL.setOnClickListener(this)
        binding.shareStaticLink.setOnClickListener(this)
        binding.staticLink.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
      // Branches match by view identity against binding children, and a view with no matching
      // branch does nothing.
      if (view == binding.staticLink){
          // The copy happens only when a URL exists, and the clip text starts with a newline, so a
          // URL "abc" is copied as a line break followed by "abc".
          if (myLink.linkUrl != null) {
              val clip =ClipData.newPlainText("Call Link","\n"+myLink.linkUrl);
              // The clipboard and toast use the shared application context rather than this view's
              // context.
              val clipboard : ClipboardManager = (AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
              clipboard.setPrimaryClip(clip)
              Toast.makeText(AppContextHolder.context, AppContextHolder.context.resources.getText(R.string.link_copied), Toast.LENGTH_SHORT).show()
              AnalyticsFacade.instance.track("call_link_mcopy")
          }
      }

        else if (view == binding.customise){
            // This differs from the testLL branch only in passing false and in not tracking an
            // analytics event.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(myLink, false)
            // activityContext is cast to BaseActivity, so hosting this card in any other activity
            // type throws ClassCastException when the view is tapped.
            shareBottomSheetFragment.show(((AppContextHolder.activityContext as BaseActivity).supportFragmentManager), "")
        }
        else if (view == binding.customiseLL){
            val context: BaseActivity = AppContextHolder.activityContext as BaseActivity
            val fragmentManager = context.supportFragmentManager
            // The link detail screen is added over the activity's root content container.
            AppInstallChecker.addFragment(
                fragmentManager,
                LinkDetailFragment.newInstance(myLink!!),
                android.R.id.content,
                true,
                false,
                null,
                false
            )
        }
        else if (view == binding.testLL){
            AnalyticsFacade.instance.track("call_link_shared_test_android")
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(myLink, true)
            shareBottomSheetFragment.show(((AppContextHolder.activityContext as BaseActivity).supportFragmentManager), "")
        }
        else if (view == binding.shareStaticLink){
            DeepLinkRouter.handleDeepLink(null, staticLinkData.redirectUrl)
        }
    }

    override fun updateView(widgetConfig: StaticLinkCardConfig) {
        // Both lateinit fields are set here first, because every click handler reads them.
        staticLinkData = widgetConfig.staticLinkData
        myLink = staticLinkData!!.myLink

        binding.staticLink.text = staticLinkData.myLink.linkUrl
        // Empty or null title and description fall back to string resources.
        if (staticLinkData.title.isNullOrEmpty()) {
            binding.titleStaticLink.text = resources.getString(R.string.your_quick_call_link)
        } else {
            binding.titleStaticLink.text = staticLinkData.title
        }
        if (staticLinkData.description.isNullOrEmpty()) {
            binding.desStaticLink.text = resources.getString(R.string.static_link_desc)
        } else {
            binding.desStaticLink.text = staticLinkData.description
        }
        binding.shareStaticLink.text = staticLinkData.redirectUrlText
        // With no user, both the image URL and the display name passed in are null.
        binding.icon.bind(
            staticLinkData.myLink.user?.imageUrl,
            staticLinkData.myLink.user?.name?.let { toPascalCase(it) }, binding.icon.viewDpToPx(50f)
        )
        binding.nameTv.visibility = if (staticLinkData.myLink.user?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.nameTv.text = staticLinkData.myLink.user?.name


        val availability: Availability = staticLinkData.myLink.availability
        var timesStr: String = ""
        var stime: String? = null
        var eTime: String? = null
        // valueOf throws IllegalArgumentException if availability.type is not an exact constant
        // name.
        if (TimeAvailability.ALWAYS == TimeAvailability.valueOf(availability.type)) {
            timesStr = "Always"
        } else {
            // Only the first timing is shown. With none, interpolation yields "null - null"; with
            // sTime "09:00" and eTime "17:00" it gives "09:00 - 17:00".
            stime = availability.timings?.firstOrNull()?.sTime
            eTime = availability.timings?.firstOrNull()?.eTime
            timesStr = "$stime - $eTime"
        }
        // This produces text like "<repeat label> (Always)".
        binding.redirectDesc.text = RepeatDays.valueOf(staticLinkData.myLink.repeat.type).stringValue.toString() + " " + "(" + timesStr + ")"
    }

    /**
     * Payload updates and listeners are ignored, so this card refreshes only through a full
     * updateView.
     */
    override fun updateViewWithPayload(widgetConfig: StaticLinkCardConfig, payload: Any?) {
    }

    override fun updateListener(listener: WidgetListener) {
    }
}
