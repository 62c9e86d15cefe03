/*
 * Shows the page named by the launching intent's data URI in a WebView, sending the headers from
 * HeaderProvider with the request. If no URI is given, the activity finishes at once.
 * ToolbarTitleWebViewClient keeps the toolbar title in step with loading: it shows a placeholder
 * while a page starts and the page's host once it finishes. The screen is kept on from onResume
 * and released in onStop, and both the back press and the toolbar arrow end the activity.
 */
package com.android.zero.web

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import app.base.BaseActivity
import com.android.zero.R
import di.modules.HeaderProvider
import app.utils.AppInstallChecker

class WebActivity : BaseActivity() {
    
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // These settings are applied before the URI check, so they take effect even when the
        // activity then finishes.
        findViewById<WebView>(R.id.webView)!!.settings.apply {
            javaScriptEnabled = true
            databaseEnabled = true
            domStorageEnabled = true
        }

        AppInstallChecker.setStatusBarColor(this, R.color.blue_bar)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        val uri = intent.data
        // Returning here skips loadUrl and never attaches the toolbar listener.
        if (uri == null) {
            finish()
            return
        }
        findViewById<WebView>(R.id.webView)!!.apply {
            webViewClient = ToolbarTitleWebViewClient(toolbar)
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            loadUrl(
                "$uri",
                HeaderProvider.getHeaders(this@WebActivity)
            )
        }

        // Inside this lambda, super calls the parent's onBackPressed directly and skips this
        // class's override.
        toolbar.setNavigationOnClickListener {
            super.onBackPressed()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        keepScreenOn()
    }

    override fun onStop() {
        super.onStop()
        releaseScreenLock()
    }

    class ToolbarTitleWebViewClient(private val toolbar: Toolbar) : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            toolbar.title = "Loading..."
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A URL with no host, such as "about:blank", falls back to "CloseApp".
            toolbar.title = Uri.parse(url).host ?: "CloseApp"
        }
    }

    companion object {
        /** The toolbar's back arrow: leaves the page. */
        fun onNavigationClick(activity: WebActivity, view: View?) {
            activity.finish()
        }
    }
}
