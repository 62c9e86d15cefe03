package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * What one share sends: text, an optional image, and the target app. Written from its callers
 * (story share, image preview, profile card); the three flags are kept as the callers pass them.
 */
data class ShareArguments(
    val text: String,
    val uri: Uri?,
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    val shareType: ShareType = ShareType.OTHERS,
    val link: String? = null,
)

/** Opens the share sheet (or WhatsApp for [ShareType.WHATSAPP]) with [arguments]. */
fun shareArguments(context: Context, arguments: ShareArguments) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = if (arguments.uri != null) "image/*" else "text/plain"
        putExtra(Intent.EXTRA_TEXT, arguments.text)
        arguments.uri?.let { putExtra(Intent.EXTRA_STREAM, it); addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        if (arguments.shareType == ShareType.WHATSAPP) setPackage("com.whatsapp")
    }
    try {
        // NEW_TASK lets a Context that is not an activity start the share.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: android.content.ActivityNotFoundException) {
        // setPackage(null) removes the WhatsApp pin, so the chooser lists every app that accepts
        // the intent when the direct launch found none.
        context.startActivity(Intent.createChooser(intent.setPackage(null), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
