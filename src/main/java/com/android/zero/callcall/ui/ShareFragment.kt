/*
 * Shows a share screen for one saved link, with one share option marked as chosen. newInstance
 * puts the link config and the chosen option's label into the arguments. onCreateView inflates the
 * binding, and onViewCreated then runs initUI and setOnClickListeners in that order. initUI fills
 * the header from the config, then performSelectedOperation greys every option through
 * resetShareUI and highlights the matching one: the QR option draws a code from linkUrl, and the
 * OTP option fetches a captcha in a coroutine. Clicks handle going back and saving the QR image.
 */
package com.android.zero.callcall.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.callcall.models.Captcha
import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import com.android.zero.feed.presentation.views.StoryUserImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import app.base.BaseActivity
import app.databinding.QrShareLayoutBinding
import deeplink.DeepLinkHandler
import kotlinx.coroutines.launch
import app.notification.notifyQrSaved
import app.network.ApiClient
import app.network.ApiService
import retrofit2.Response
import app.utils.applyBackground
import app.utils.dpToPx
import app.utils.hide
import app.utils.saveViewAsImage
import app.utils.screenWidth
import app.utils.show
import app.utils.toPascalCase

class ShareFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so reading it before that view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: QrShareLayoutBinding
    /**
     * Set only in initUI, so generateQRCode and the OTP request must run after initUI has read the
     * arguments.
     */
    private lateinit var data: MyLinkItemDataConfig

    /**
     * Returns null when linkUrl is null. Otherwise each true module of the encoded matrix becomes
     * a black pixel and each false one a white pixel.
     */
    private fun generateQRCode(): Bitmap? {
        data.linkUrl?.let { qrData ->
            val size = (screenWidth() * 0.8).toInt()
            val bitMatrix = MultiFormatWriter().encode(qrData, BarcodeFormat.QR_CODE, size, size)

            val width = bitMatrix.width
            val height = bitMatrix.height
            // Row-major buffer: pixel (x, y) sits at y * width + x, which matches the stride of
            // width passed to setPixels below.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            // Uses the matrix's own width and height rather than size, so the bitmap matches
            // whatever dimensions the encoder returned.
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        }
        return null
    }


    fun initUI() {
        // A missing or null config throws NullPointerException here; newInstance always stores one
        // under this key.
        data = arguments?.getParcelable<MyLinkItemDataConfig>(LINK_ITEM_DATA_CONFIG)!!

        binding.downloadQr.applyBackground(R.color.callcall_primary_color, radius = dpToPx(8f))
        binding.shareSheetInclude.copyLinkIcon.visibility = View.GONE
        binding.shareSheetInclude.shareLinkIcon.visibility = View.GONE
        binding.shareSheetInclude.userNameText.text = data.tag
        val imageView = binding.shareSheetInclude.ivUserImage
        StoryUserImageView.bind(
            imageView = imageView,
            imageUrl = data.imgUrl,
            initials = data.tag?.let { toPascalCase(it) },
            iconSizeDp = 40
        )
        // Sets the grey baseline so that performSelectedOperation only has to highlight one
        // option; each of its branches also resets again before highlighting.
        resetShareUI()
        performSelectedOperation()
    }

    /**
     * Picks a branch by comparing the stored label with localized strings, for example the qr_code
     * text selects the QR branch. A label matching none of them leaves the download button hidden
     * and every option grey.
     */
    private fun performSelectedOperation() {
        // Hidden by default; only the QR branch shows the download button again.
        hide(binding.downloadQr)
        val selectedOption = arguments?.getString(SELECTED_SHARE_OPTION)
        if (selectedOption == resources.getString(R.string.copy_link)) {
            resetShareUI()
            binding.shareSheetContent.shareOptionSecond.tvTitle.setTextColor(
                resources.getColor(
                    R.color.black
                )
            )
            binding.shareSheetContent.shareOptionSecond.ivImage.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_copy_link
                )
            )
        }else if(selectedOption == resources.getText(R.string.qr_code)) {
            // The button is shown before resetShareUI; resetShareUI does not touch it, so it stays
            // visible.
            show(binding.downloadQr)
            resetShareUI()
            hide(binding.captcha)
            show(binding.ivQrCode)
            binding.instructionText.text = getString(R.string.share_qr_code)
            binding.shareSheetContent.shareOptionFourth.tvTitle.setTextColor(resources.getColor(R.color.black))
            binding.shareSheetContent.shareOptionFourth.ivImage.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_share_qr
                )
            )
            // If linkUrl is null no bitmap is produced, and ivQrCode keeps whatever it showed
            // before.
            generateQRCode()?.let { qrBitmap ->
                binding.ivQrCode.setImageBitmap(qrBitmap)
            }
        } else if (selectedOption == resources.getString(R.string.otp)) {
            resetShareUI()
            // Stays visible until the launched coroutine hides it, on either success or failure.
            show(binding.progressBar)
            hide(binding.ivQrCode)
            show(binding.captcha)
            val textToShow = getString(R.string.share_otp_des)
            // Below Android N only the one-argument fromHtml exists; from N on, the legacy flag
            // gives the same block handling.
            val spanned: Spanned =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Html.fromHtml(textToShow)
                else
                    Html.fromHtml(textToShow, Html.FROM_HTML_MODE_LEGACY)
            binding.instructionText.text = spanned
            show(binding.sampleImage)
            binding.instructionText.setOnClickListener(ClickDispatcher(0))
            try {
                // Errors thrown while starting the coroutine reach the catch below. A failure
                // inside the launched block, such as a network error or a null itemId, is
                // caught inside it, and the progress bar is hidden.
                lifecycleScope.launch {
                    try {
                    // Get API Service instance
                    val callcallApiService: ApiService = ApiClient.createService("https://api.vendor.example")
                    // Make API call asynchronously
                    val response: Response<Captcha>? =
                        callcallApiService.generateCaptcha(data.id!!)
                    // Handle response
                    if (response != null) {
                        // A response that is not successful leaves the captcha text unchanged,
                        // apart from hiding the progress bar.
                        if (response.isSuccessful) {
                            val captch: Captcha? = response.body()
                            // A null body or null captchaId sets null text, which the TextView
                            // shows as empty.
                            binding.captcha.text = captch?.captchaId
                        }
                    }
                    hide(binding.progressBar)
                    } catch (e: Exception) {
                        hide(binding.progressBar)
                    }
                }
            } catch (e: Exception) {
                hide(binding.progressBar)
            }
            // Runs right after launch returns, so the OTP option is highlighted before the captcha
            // arrives.
            binding.shareSheetContent.shareOptionThird.tvTitle.setTextColor(
                resources.getColor(
                    R.color.black
                )
            )
            binding.shareSheetContent.shareOptionThird.ivImage.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_share_text
                )
            )
        } else if (selectedOption == resources.getString(R.string.sms)) {
            resetShareUI()
            binding.shareSheetContent.shareOptionFifth.tvTitle.setTextColor(
                resources.getColor(
                    R.color.black
                )
            )
            binding.shareSheetContent.shareOptionFifth.ivImage.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_share_text
                )
            )
        }
    }


    /**
     * Restores the title and grey inactive icon of the second, third, fourth and fifth options,
     * and hides the sheet title, the divider and the first option. Highlighting one option then
     * needs only a colour and drawable change.
     */
    private fun resetShareUI() {
        binding.shareSheetContent.titleText.visibility = View.GONE
        binding.shareSheetContent.bottomDivider.visibility = View.GONE
        binding.shareSheetContent.shareOptionSecond.tvTitle
            .setText(
                binding.shareSheetContent.shareOptionSecond.tvTitle.resources
                    .getText(R.string.copy_link)
            )
        binding.shareSheetContent.shareOptionSecond.tvTitle
            .setTextColor(
                resources.getColor(R.color.grey_ABAAAA)
            )
        binding.shareSheetContent.shareOptionSecond.ivImage
            .setImageResource(R.drawable.ic_copy_link_inactive)
        binding.shareSheetContent.shareOptionFourth.tvTitle
            .setText(
                binding.shareSheetContent.shareOptionFourth.tvTitle.resources
                    .getText(R.string.qr_code)
            )
        binding.shareSheetContent.shareOptionFourth.tvTitle
            .setTextColor(
                resources.getColor(R.color.grey_ABAAAA)
            )
        binding.shareSheetContent.shareOptionFourth.ivImage
            .setImageResource(R.drawable.ic_share_qr_inactive)
        binding.shareSheetContent.shareOptionThird.tvTitle
            .setText(
                binding.shareSheetContent.shareOptionThird.tvTitle.resources
                    .getText(R.string.otp)
            )
        binding.shareSheetContent.shareOptionThird.tvTitle
            .setTextColor(
                resources.getColor(R.color.grey_ABAAAA)
            )
        binding.shareSheetContent.shareOptionThird.ivImage
            .setImageResource(R.drawable.ic_share_text_inactive)
        binding.shareSheetContent.shareOptionFifth.tvTitle
            .setText(
                binding.shareSheetContent.shareOptionFifth.tvTitle.resources
                    .getText(R.string.sms)
            )
        binding.shareSheetContent.shareOptionFifth.tvTitle
            .setTextColor(
                resources.getColor(R.color.grey_ABAAAA)
            )
        binding.shareSheetContent.shareOptionFifth.ivImage
            .setImageResource(R.drawable.ic_share_text_inactive)
        // The first option is hidden on every reset, so it never shows on this screen.
        hide(binding.shareSheetContent.shareOptionFirst.cxRoot)
    }


    /**
     * Routes clicks from the share card, the back text, the download button and the four option
     * roots to onClick. The share card has no branch in onClick, so its clicks do nothing.
     */
    fun setOnClickListeners() {
        binding.shareSheetInclude.shareCard.setOnClickListener(this)
        binding.backText.setOnClickListener(this)
        binding.downloadQr.setOnClickListener(this)
        // Sets the same sms title that resetShareUI already applied.
        binding.shareSheetContent.shareOptionFifth.tvTitle.text = resources.getText(R.string.sms)
        binding.shareSheetContent.shareOptionSecond.cxRoot.setOnClickListener(this)
        binding.shareSheetContent.shareOptionFourth.cxRoot.setOnClickListener(this)
        binding.shareSheetContent.shareOptionThird.cxRoot.setOnClickListener(this)
        binding.shareSheetContent.shareOptionFifth.cxRoot.setOnClickListener(this)
    }

    /**
     * Dispatches by view id. A null view gives a null id, which matches no branch.
     */
    override fun onClick(view: View?) {
        // Without this check, a late click could reach activity or context after the fragment has
        // been detached.
        if (!isAdded) return; // Fragment is not attached, so do nothing

        val viewId = view?.id
        when (viewId) {
            // The share options themselves have no action here
            binding.shareSheetContent.shareOptionSecond.cxRoot.id -> {}
            binding.shareSheetContent.shareOptionFourth.cxRoot.id -> {}
            binding.shareSheetContent.shareOptionThird.cxRoot.id -> {}
            binding.shareSheetContent.shareOptionFifth.cxRoot.id -> {}
            // Delegates back navigation to the host activity; a null activity does nothing.
            binding.backText.id -> {
                (activity)?.onBackPressed()
            }

            // Saves what ivQrCode currently renders. A notification is posted only when the
            // callback gets a non-null uri and the fragment still has a context.
            binding.downloadQr.id -> {
                (activity as BaseActivity?)?.let { baseActivity ->
                    saveViewAsImage(
                        baseActivity,
                        binding.ivQrCode
                    ) { savedUri ->
                        savedUri?.let { uri ->
                            context?.let { ctx ->
                                ctx.notifyQrSaved(uri, "image/*")
                            }
                        }
                    }
                }
            }

        }
    }


    companion object {
        /** The instruction-text click (ClickDispatcher kind 0): opens the vendor's site. */
        @JvmStatic
        fun openWebsite(view: View?) {
            // The view argument is not used; the same URL opens whatever view was clicked.
            DeepLinkHandler.openUrl("https://vendor.example/en")
        }


        /**
         * Argument keys shared by newInstance, which writes them, and by initUI and
         * performSelectedOperation, which read them.
         */
        private const val LINK_ITEM_DATA_CONFIG = "link_item_data_config"
        private const val SELECTED_SHARE_OPTION = "selected_share_option"

        /**
         * Stores both values in the fragment arguments, which the framework restores when it
         * recreates the fragment, so initUI can read them after recreation.
         */
        @JvmStatic
        fun newInstance(
            config: MyLinkItemDataConfig,
            selectedShareOption: String
        ): ShareFragment {
            val fragment = ShareFragment()
            val args = Bundle()
            // The option is stored as its display label, so it must equal one of the localized
            // strings that performSelectedOperation compares against.
            args.putString(SELECTED_SHARE_OPTION, selectedShareOption)
            args.putParcelable(LINK_ITEM_DATA_CONFIG, config)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the container to the fragment manager.
        binding = QrShareLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // initUI must run first because it assigns data and sets the option titles that
        // setOnClickListeners partly sets again.
        initUI()
        setOnClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns a fixed name instead of one derived from the class.
     */
    override fun getFragmentName(): String {
        return "ShareFragment"
    }

}
