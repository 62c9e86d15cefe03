/*
 * Renders one of the user's links as a feed widget. updateView stores the item's
 * MyLinkItemDataConfig and fills in the name and avatar, and the click targets later read that
 * stored data. Tapping the card opens LinkDetailFragment for the link, the copy icon puts the link
 * URL on the clipboard and the share icon opens a share bottom sheet, each logging an analytics
 * event. data is lateinit, so a click before updateView throws.
 */
package app.callcall.timing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.base.BaseActivity
import app.databinding.ShareSheetBinding2
import app.feed.widget.WidgetView
import app.utils.AnalyticsFacade
import app.utils.AppInstallChecker
import app.utils.toPascalCase
import com.android.zero.R
import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener
import share.ShareBottomSheetFragment
import v4.AppContextHolder as ApplicationContext

class MyLinkItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), WidgetView<MyLinkItemViewConfig, WidgetListener>, View.OnClickListener {

    val binding: ShareSheetBinding2
    lateinit var data: MyLinkItemDataConfig

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the binding
        // wraps the inflated child rather than this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.my_link_item, this, false)
        addView(view)
        binding = ShareSheetBinding2.bind(view)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.shareCard.setOnClickListener(this)
        binding.copyLinkIcon.setOnClickListener(this)
        binding.shareLinkIcon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.shareCard) {
            // Handle click for the share card
            val supportFragmentManager = (ApplicationContext.activityContext as BaseActivity).supportFragmentManager
            // The fragment manager comes from AppContextHolder's current activity, which must be a
            // BaseActivity.
            AppInstallChecker.addFragment(supportFragmentManager, LinkDetailFragment.newInstance(data), android.R.id.content, true, false)

            AnalyticsFacade.instance.track("my_link_opened")
        } else if (v == binding.copyLinkIcon) {
            // Handle click for the copy link icon
            val rawLinkUrl = data.linkUrl!!
            val shareBody = StringBuilder().append("\n").append(rawLinkUrl)
            val clipData = ClipData.newPlainText("Call Link", shareBody)
            val clipboardManager = ApplicationContext.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(ApplicationContext.context, ApplicationContext.context.resources.getText(R.string.link_copied), Toast.LENGTH_SHORT).show()

            // Copying logs both the copy event and the generic shared event.
            AnalyticsFacade.instance.track("call_link_mcopy")
            AnalyticsFacade.instance.track("call_link_shared")
        } else if (v == binding.shareLinkIcon) {
            // Handle click for the share link icon
            val shareFragment: DialogFragment = ShareBottomSheetFragment.newInstance(data, false)
            shareFragment.show((ApplicationContext.activityContext as BaseActivity).supportFragmentManager, "")

            AnalyticsFacade.instance.track("call_link_shared")
        }
    }

    override fun updateView(config: MyLinkItemViewConfig) {
        val itemData = config as MyLinkItemViewConfig
        this.data = itemData.itemData


        // WordUtils.capitalize uppercases the first letter of each word, so "sales team" becomes
        // "Sales Team".
        binding.userNameText.text = WordUtils.capitalize(data.tag)

        val avatarUrl: String? = data.imgUrl

        // Unlike the capitalize call above, which accepts null, this line throws when tag is null.
        val tag = data.tag!!
        val convertedTag = toPascalCase(tag)

        binding.ivUserImage.bind(avatarUrl, convertedTag, 40)

    }

    /**
     * Payload updates change nothing on screen.
     */
    override fun updateViewWithPayload(config: MyLinkItemViewConfig, payload: Any?) {
        val itemData = config as MyLinkItemViewConfig


    }

    override fun updateListener(listener: WidgetListener) {
    }
}
