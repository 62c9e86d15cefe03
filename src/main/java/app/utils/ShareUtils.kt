/*
 * Builds the sharing intents. shareText wraps a text/plain send in a chooser. shareToWhatsapp
 * opens a chat link for a phone number. shareApp adds the store link to the invite text and passes
 * it to shareText. The two link helpers call onSuccess synchronously, before they return. The
 * top-level functions forward to ShareUtils or UserActions for Kotlin callers.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.zero.R

/**
 * Share helpers: plain-text share sheet, WhatsApp chat, app invite. There is no link-shortening
 * service here, so a "dynamic"/short link is the long link itself.
 */
object ShareUtils {

    @JvmStatic
    @JvmOverloads
    fun shareText(context: Context, text: String, title: String? = null) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // A null title leaves the chooser with its default heading. NEW_TASK allows starting from
        // a non-activity Context.
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun shareToWhatsapp(context: Context, text: String, number: String) {
        // The leading + is stripped and the text is URL-encoded. For example, number "+123" and
        // text "hi there" give phone=123&text=hi%20there.
        val url = "https://api.whatsapp.com/send?phone=" + number.removePrefix("+") + "&text=" + Uri.encode(text)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun shareApp(context: Context) {
        // The store link is built from this app's own package name, on a new line after the invite
        // text.
        shareText(
            context,
            context.getString(R.string.share_app_text) + "\nhttps://play.google.com/store/apps/details?id=" + context.packageName,
            context.getString(R.string.share_app)
        )
    }

    @JvmStatic
    fun createDynamicLink(context: Context, url: String, onSuccess: (String) -> Unit) {
        onSuccess(url)
    }

    @JvmStatic
    fun shareShortLink(context: Context, url: String, onSuccess: (String) -> Unit) {
        onSuccess(url)
    }
}

fun shareApp(context: Context) = ShareUtils.shareApp(context)

fun Context.shareText(text: String) = ShareUtils.shareText(this, text)

fun Context.shareLink(link: String) = ShareUtils.shareText(this, link)

fun rateApp(context: Context) = UserActions.rateApp(context)

fun checkLogin(context: Context): Boolean = UserActions.checkLogin(context)
