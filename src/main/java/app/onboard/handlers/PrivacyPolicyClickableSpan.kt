/*
 * Opens the privacy policy page in WebActivity when the span is tapped. The explicit component
 * sends the view intent to that activity and not to an outside browser.
 */
package app.onboard.handlers

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.android.zero.onboard.ui.LoginActivity
import com.android.zero.web.WebActivity

class PrivacyPolicyClickableSpan(private val activity: LoginActivity): ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy-policy"), activity, WebActivity::class.java))
    }
}
