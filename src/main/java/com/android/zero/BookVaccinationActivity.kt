/*
 * Opens the link from the launching intent in a WebView and drives a booking page with injected
 * JavaScript. On creation it loads the link with gid, uid and lang headers from stored preferences
 * and attaches a VaccinationWebClient. Once the page's autobook path finishes loading, the client
 * fills in the stored user details. The activity's local receiver later types a broadcast OTP into
 * the same page. The flags slotBooked and pageAutoBooked carry state between the client and the
 * activity, and onDestroy copies a booked result into UserPreferenceForVaccine.
 */
package com.android.zero

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseActivity
import app.utils.AppPreferences
import app.utils.AppInstallChecker
import com.android.zero.vaccination.data.UserPreferenceForVaccine
import deeplink.DeepLinkHandler
import notification.listener.NotificationListener
import org.json.JSONObject

class BookVaccinationActivity : BaseActivity() {

    var webView : WebView? = null
    var webClient : VaccinationWebClient? = null
    /**
     * Set by the web client when a resource URL containing /vaccinebooked loads, and read in
     * onDestroy.
     */
    var slotBooked = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        var color = R.color.blue_bar
        AppInstallChecker.setStatusBarColor(this@BookVaccinationActivity, color)
        // Called before any page loads; onPageFinished and the log line below later read
        // UserPreferenceForVaccine.userOperator.
        UserPreferenceForVaccine.getVaccineUserOperator(this@BookVaccinationActivity)
        try{
            // Listens for the local action "custom-event-name"; onDestroy unregisters it.
            LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver,
                IntentFilter("custom-event-name"))
        }catch(e : Exception){
        }
        // Without a data URI there is nothing to show, so the activity finishes at once.
        val url = intent.data
        if(url != null){
            val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
            val wb = findViewById<WebView>(R.id.webView)!!
            webView = wb
            val wc = VaccinationWebClient(toolbar,this@BookVaccinationActivity.lifecycleScope,this)
            webClient = wc
            wb.webViewClient = webClient!!
            wb.webChromeClient = WebChromeClient()
            // JavaScript must be on because both autofill steps run as javascript: URLs.
            wb.settings.javaScriptEnabled = true
            var newUrl = url.toString()
            val headers = HashMap<String, String>()
            val guestId: String? = AppPreferences.getGuestId(this@BookVaccinationActivity)
            val uId: String? = AppPreferences.getUid(this@BookVaccinationActivity)
            val lang = AppPreferences.getSelectedLanguage(this@BookVaccinationActivity)
            // The gid and uid headers are sent only when stored, while lang is always sent; a
            // guest with no stored uid gets only gid and lang.
            guestId?.let {
                headers.put("gid", guestId)
            }
            uId?.let {
                headers.put("uid", uId)
            }
            headers.put("lang", lang)
            wb.loadUrl(newUrl,headers)
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }else{
            finish()
        }
        NotificationListener()
        Log.d("VaccinationLogger ","user preference = ${UserPreferenceForVaccine.userOperator?.toString()}")
        eventTracker.logEvent("cowin_login_started")
    }

    override fun onDestroy() {
        super.onDestroy()
        try{
            // Only a booked slot changes shared state: slotAvailable becomes false and slotBooked
            // true; otherwise both keep their earlier values.
            if(slotBooked){
                UserPreferenceForVaccine.slotAvailable = false
                UserPreferenceForVaccine.slotBooked = slotBooked
            }
            LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver)
        }catch(e : Exception){
        }
    }

    /**
     * Reads and trims the OTP_CODE extra and injects it only after the client has already
     * requested an OTP on the autobook page.
     */
    private val otpReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("VaccinationLogger-otp","otp received ")
            var otp = intent.getStringExtra("OTP_CODE")
            eventTracker.logEvent("cowin_otp_entered")
            otp = otp?.trim()
            if(webClient?.pageAutoBooked == true && webClient?.activity != null){
                webView.also {
                    val wv = it
                    Log.d("VaccinationLogger ","otp = $otp")
                    // Fill the OTP field through the native setter so the page sees the input, then confirm
                    wv?.loadUrl("javascript:var elem = document.getElementById('otp')")
                    wv?.loadUrl("javascript:var nativeInputValueSetter = Object.getOwnPropertyDescriptor(window.HTMLInputElement.prototype, \"value\").set")
                    // Each javascript: URL runs in the page's global scope, so elem and
                    // nativeInputValueSetter from the earlier calls are still visible here;
                    // JSONObject.quote turns the code into an escaped string literal.
                    wv?.loadUrl("javascript:nativeInputValueSetter.call(elem, ${JSONObject.quote(otp)})")
                    wv?.loadUrl("javascript:elem.dispatchEvent(new Event('input', { bubbles: true }))")
                    wv?.loadUrl("javascript:document.getElementById('btnConfirmOTP').click()")
                }
            }
        }
    }

    /**
     * Updates the toolbar title for every page and runs the one-time autofill; the activity
     * reference lets it set slotBooked.
     */
    class VaccinationWebClient(private val toolbar : Toolbar, lifeCycleScope : LifecycleCoroutineScope, var activity: BookVaccinationActivity) : WebViewClient() {

        /**
         * Becomes true after the details are injected, so the autofill runs once per client and
         * the OTP receiver knows an OTP was requested.
         */
        var pageAutoBooked = false

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            url?:return
            // Any loaded resource whose URL contains /vaccinebooked marks the booking as done.
            if(url.contains("/vaccinebooked")){
                activity.also {
                    it.slotBooked = true
                    it.eventTracker.logEvent("cowin_slot_booked")
                }
            }
        }
        
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.d("VaccinationLogger: ",
                "url = $url"
            )
            val uri: Uri = Uri.parse(url)
            // Shows the page host, or "CloseApp" when the URL has none.
            toolbar.title = uri.host ?: "CloseApp"
            val path = DeepLinkHandler.extractPathSegment(url)
            // Autofill needs an autobook-vaccine path on the same host the activity was opened
            // with, and runs only once; if the link opened host a and this page is on host b,
            // nothing is injected.
            if(path?.startsWith("autobook-vaccine") == true && !pageAutoBooked
                && uri.host != null && uri.host == activity.intent.data?.host){
                Log.d("VaccinationLogger ","number ${UserPreferenceForVaccine.userOperator?.toJson()}")
                // Put the stored user details into the text area and request an OTP
                view?.also {
                    it.loadUrl("javascript:var elem = document.getElementById('textArea')")
                    // Reassigns the global nativeInputValueSetter, which the OTP step also uses,
                    // this time for textarea values.
                    it.loadUrl("javascript:nativeInputValueSetter = Object.getOwnPropertyDescriptor(window.HTMLTextAreaElement.prototype, \"value\").set")
                    it.loadUrl("javascript:nativeInputValueSetter.call(elem, '${UserPreferenceForVaccine.userOperator?.toJson()}')")
                    it.loadUrl("javascript:elem.dispatchEvent(new Event('input', { bubbles: true}));")
                    it.loadUrl("javascript:document.getElementById('btnRequestOtp').click()")
                }
                pageAutoBooked = true
            }

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Replaced by the host once onPageFinished runs.
            toolbar.title = "Loading..."
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            super.shouldOverrideUrlLoading(view, request)
            // Returning false lets the WebView load every navigation itself, so redirects stay
            // inside this view.
            return false
        }
    }


}
