/*
 * Shows a bottom sheet of share actions for one link configuration. newInstance packs the
 * configuration, its link URL, tag and testing flag into the arguments. onViewCreated reads them
 * back into config, labels the five option rows, makes this fragment their click listener and logs
 * that the sheet opened. onClick chooses the action from the clicked row's id: copy the link, open
 * ShareFragment in OTP or QR mode over the activity content, or pass the share text to
 * ShareUtils.shareText. viewCache holds looked-up views only from view creation until
 * onDestroyView.
 */
package share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.base.BaseActivity
import com.android.zero.R
import com.android.zero.callcall.ui.ShareFragment
import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ShareDialogBaseBinding
import org.koin.android.ext.android.inject
import app.utils.AnalyticsLogger
import app.utils.AppInstallChecker
import app.utils.AnalyticsFacade
import app.utils.ShareUtils
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.show
import v4.AppContextHolder

class ShareBottomSheetFragment: BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * LazyThreadSafetyMode.NONE resolves the logger on first access without locking. Every use
     * here is in lifecycle or click callbacks on the main thread.
     */
    val eventTracker: AnalyticsLogger by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Filled by findCachedViewById and cleared in onDestroyView, so views from a destroyed
     * hierarchy aren't handed out after the view is recreated.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, and
     * onClick relies on it for the row ids.
     */
    lateinit var binding: ShareDialogBaseBinding

    /**
     * Assigned in onViewCreated. onClick and DispatchingClickListener kind 0 both read it.
     */
    lateinit var config: MyLinkItemDataConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why the theme is applied in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = ShareDialogBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    // Looks a view up once and keeps it in viewCache until the view is destroyed.
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // With no view yet, this returns null and caches nothing, so a later call made once
            // the view exists still performs the lookup.
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was built without "link_config", so create it through newInstance.
        config = arguments?.getParcelable<MyLinkItemDataConfig>("link_config")!!

        // When is_for_testing is true, the extra link panel is shown with the link text and styled
        // backgrounds. Both the link text and its share row get DispatchingClickListener kind 0,
        // which copies config.linkUrl.
        if(arguments?.getBoolean("is_for_testing") == true && this::config.isInitialized){
            binding.divider.show()
            binding.shareDialog.root.show()
            (findCachedViewById(R.id.infoLink) as TextView).text = config.linkUrl
            (findCachedViewById(R.id.infoLink) as TextView).setBackground(
                createBackground(0, 5f.dpToPx(), 1f.dpToPx(), R.color.grey_CECECE, requireContext()))
            (findCachedViewById(R.id.infoShareLL) as LinearLayout).setBackground(
                createBackground(R.color.callcall_primary_color, 8f.dpToPx(), 0, 0, requireContext()))
            (findCachedViewById(R.id.infoShareLL) as LinearLayout).setOnClickListener(
                DispatchingClickListener(this@ShareBottomSheetFragment, 0))
            (findCachedViewById(R.id.infoLink) as TextView).setOnClickListener(
                DispatchingClickListener(this@ShareBottomSheetFragment, 0))
        }

        // Each option row reuses one layout, so its label and icon are set here. The third and
        // fifth rows use the same icon.
        binding.shareOptionSecond.optionText.text = resources.getText(R.string.copy_link)
        binding.shareOptionSecond.optionImage.setImageResource(R.drawable.ic_copy_link)

        binding.shareOptionThird.optionText.text = resources.getText(R.string.otp)
        binding.shareOptionThird.optionImage.setImageResource(R.drawable.ic_share_text)

        binding.shareOptionFourth.optionText.text = resources.getText(R.string.qr_code)
        binding.shareOptionFourth.optionImage.setImageResource(R.drawable.ic_share_qr)

        binding.shareOptionFifth.optionText.text = resources.getText(R.string.sms)
        binding.shareOptionFifth.optionImage.setImageResource(R.drawable.ic_share_text)

        binding.shareOptionFirst.optionImage.setImageResource(R.drawable.ic_share)
        binding.shareOptionFirst.optionText.text = resources.getText(R.string.share)

        // API 24 and later use the overload that takes flags. Older versions fall back to the
        // single-argument fromHtml.
        binding.titleText.text = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            resources.getString(R.string.share_call_link_via),
            Html.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(resources.getString(R.string.share_call_link_via))

        // All five rows go to onClick below, which tells them apart by the id of each row's
        // shareLayout.
        binding.shareOptionSecond.shareLayout.setOnClickListener(this)
        binding.shareOptionThird.shareLayout.setOnClickListener(this)
        binding.shareOptionFourth.shareLayout.setOnClickListener(this)
        binding.shareOptionFifth.shareLayout.setOnClickListener(this)
        binding.shareOptionFirst.shareLayout.setOnClickListener(this)

        eventTracker.logEvent("share_sheet_open_android")
    }

    override fun onClick(v: View?) {
        // A null v gives a null id, which matches no branch.
        when (v?.id) {
            binding.shareOptionSecond.shareLayout.id -> {
                eventTracker.logEvent("share_sheet_copy_android")
                // Copies the link_url string stored by newInstance, prefixed with a newline. If
                // the argument is missing, the clip is just the newline.
                val link = arguments?.getString("link_url").orEmpty()
                val clip = ClipData.newPlainText("Call Link", "\n$link")
                var clipboard: ClipboardManager = AppContextHolder.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    AppContextHolder.context,
                    AppContextHolder.context.resources.getText(R.string.link_copied),
                    Toast.LENGTH_SHORT
                ).show()
                AnalyticsFacade.logEvent("call_link_mcopy")
                // This branch and the OTP and QR branches dismiss the sheet, while the share
                // branch leaves it open.
                dismiss()
            }
            binding.shareOptionThird.shareLayout.id -> {
                eventTracker.logEvent("share_sheet_pin_share_android")
                // The current activity context must be a BaseActivity, or this cast throws.
                // ShareFragment is added over android.R.id.content, with the OTP label passed as
                // its mode.
                AppInstallChecker.addFragment(
                    (AppContextHolder.activityContext as BaseActivity).supportFragmentManager,
                    ShareFragment.newInstance(config, resources.getString(R.string.otp)),
                    android.R.id.content,
                    true,
                    false
                )
                dismiss()
            }
            binding.shareOptionFourth.shareLayout.id -> {
                eventTracker.logEvent("share_sheet_qr_share_android")
                // Same as the OTP branch, but passes the QR code label.
                AppInstallChecker.addFragment(
                    (AppContextHolder.activityContext as BaseActivity).supportFragmentManager,
                    ShareFragment.newInstance(config, resources.getString(R.string.qr_code)),
                    android.R.id.content,
                    true,
                    false
                )
                dismiss()
            }
            binding.shareOptionFifth.shareLayout.id -> {

            }
            binding.shareOptionFirst.shareLayout.id -> {
                eventTracker.logEvent("share_sheet_android_share_android")
                // Shares the app config's myLinkText, or the default string resource when it's
                // absent, followed by a newline and the link. Nothing happens when linkUrl is
                // null.
                config.linkUrl?.let { callUrl ->
                    ShareUtils.shareText(
                        requireContext(),
                        "${
                            AppContextHolder.appConfig?.shareTextData?.myLinkText
                                ?: requireContext().getString(R.string.my_call_link_share_string)
                        }\n${callUrl}",
                        "Call link"
                    )
                    AnalyticsFacade.logEvent("call_link_mshare")
                }

            }
        }
    }

    companion object {
        /**
         * linkUrl is stored twice: inside the parcelable and again as link_url. The copy option
         * reads the string argument, while the other actions read config.
         */
        fun newInstance(linkConfig: MyLinkItemDataConfig, isForTesting : Boolean): ShareBottomSheetFragment {
            return ShareBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("link_config", linkConfig)
                    putString("link_url" , linkConfig.linkUrl)
                    putString("tag" , linkConfig.tag)
                    putBoolean("is_for_testing", isForTesting)
                }
            }
        }
    }
}
