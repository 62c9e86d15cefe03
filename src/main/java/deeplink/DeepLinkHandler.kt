/*
 * Routes incoming deep links and shared content. routeDeepLink records the link in the observable
 * deepLink value and starts either the call screen or the login screen, carrying the link, the
 * action and the clip data along. openUrl then derives a path segment from the URL and lets
 * DeepLinkRouter try it. If the router does not take it, openUrl opens the URL in a trusted web
 * activity or in WebActivity, then clears deepLink. handleSharedData turns up to four shared items
 * into a UrlFragment on the call screen, and all screen work goes through AppContextHolder's
 * current activity context.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Browser
import android.util.Log
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.onboard.ui.LoginActivity
import com.android.zero.web.WebActivity
import com.google.androidbrowserhelper.trusted.TwaLauncher
import di.modules.HeaderProvider
import app.serial.support.JsonSupport
import app.utils.AppPreferences
import app.utils.PermissionUtils
import v4.AppContextHolder

object DeepLinkHandler {
    private val browserPackages = LinkedHashSet<String>()

    @JvmField
    val deepLink = MutableLiveData<String?>()

    private val defaultTwaBuilder = TrustedWebActivityIntentBuilder(Uri.parse("https://app.example"))

    private val pendingLinks = ArrayList<String>()

    fun clearBackStack() {
        // Pops every fragment from the call screen's back stack
        if (AppContextHolder.isActivityContextInitialized() &&
            AppContextHolder.activityContext != null &&
            AppContextHolder.activityContext is CallCallActivity
        ) {
            // The range end is read once, so one pop is queued for each entry present at the
            // start. Because popBackStack is asynchronous, the stack empties only when the manager
            // runs those queued pops.
            for (i in 0 until (AppContextHolder.activityContext as BaseActivity).supportFragmentManager.backStackEntryCount) {
                (AppContextHolder.activityContext as BaseActivity).supportFragmentManager.popBackStack()
            }
        }
    }

    fun extractId(url: String?): String? {
        val parts = url?.replace("http://", "")?.replace("https://", "")?.split("[/]".toRegex())?.toTypedArray()
        var value: String? = null
        var partsIndex: String? = null
        if (parts != null && parts.size > 1) {
            // The id follows the path segment; the last part is used when it is missing
            val idIndex: Int
            val pathSegment: String
            if (url!!.contains("api/v") && parts.size > 3) {
                pathSegment = parts[3]
                idIndex = 4
            } else if (url.contains("api/") && parts.size > 2) {
                pathSegment = parts[2]
                idIndex = 3
            } else {
                pathSegment = parts[1]
                idIndex = 2
            }
            partsIndex = if (idIndex != -1 && idIndex < parts.size) {
                parts[idIndex]
            } else {
                parts[parts.size - 1]
            }
        }

        if (partsIndex != null) {
            // Cuts at the first '#', '!' or '?', so "7?ref=x" yields "7". A trailing slash leaves
            // an empty last part, which gives an empty string rather than null.
            val split = partsIndex.split("[#!?]".toRegex()).toTypedArray()
            if (split.isNotEmpty()) {
                value = split[0]
            }
        }

        return value
    }

    fun extractPathSegment(url: String?): String? {
        val parts = url?.replace("http://", "")?.replace("https://", "")?.split("[/]".toRegex())?.toTypedArray()
        var partsIndex: String? = null

        if (parts != null && parts.size > 1) {
            partsIndex = if (url!!.contains("api/v") && parts.size > 3) {
                parts[3]
            } else if (url.contains("api/") && parts.size > 2) {
                parts[2]
            } else {
                parts[1]
            }
            val lastPart = parts[parts.size - 1]
        }
        return partsIndex
    }

    fun openUrl(url: String?) {
        val pathSegment = extractPathSegment(url)
        // Returning here also leaves deepLink unchanged.
        if (pathSegment.isNullOrEmpty()) return

        val urlWithToken = DeepLinkRouter.handleDeepLink(url, pathSegment)

        // The URL is opened here only when DeepLinkRouter.handleDeepLink returns false. The
        // "open_chrome=true" query flag then picks the trusted web activity over WebActivity.
        if (!urlWithToken) {
            if (url!!.contains("open_chrome=true")) {
                openInTrustedWebActivity(url)
            } else {
                AppContextHolder.activityContext.startActivity(
                    Intent(Intent.ACTION_VIEW, url.toUri(), AppContextHolder.activityContext, WebActivity::class.java)
                )
            }
        }
        // Runs on every path past the early return, whether or not the router took the link.
        DeepLinkHandler.deepLink.value = null
    }

    fun handleSharedData(intent: Intent?, activity: BaseActivity?) {
        if (intent == null || activity == null) return

        val urls = ArrayList<Uri>()

        // A missing clipData counts as zero items, so nothing is collected or shown.
        var itemCount = intent.clipData?.itemCount ?: 0

        // Take at most four shared items
        if (itemCount > 3) itemCount = 4

        // The post-decrement walks indices from itemCount - 1 down to 0, so urls holds the items
        // in reverse order: with two items, index 1 is added before index 0. An item without a uri
        // makes the !! throw a NullPointerException.
        while (itemCount-- > 0) {
            Log.d("DebugLog", "handleDataSent: " + intent.clipData?.getItemAt(itemCount)?.uri)
            urls.add(intent.clipData?.getItemAt(itemCount)?.uri!!)
        }

        // The fragment is shown only when requestStoragePermission returns true. The 100 ms post
        // then runs on the calling thread's looper, and it does nothing if the current activity is
        // no longer CallCallActivity by then.
        if (PermissionUtils.requestStoragePermission(activity)) {
            Handler().postDelayed({
                if (AppContextHolder.activityContext is CallCallActivity) {
                    for (i in 0 until (AppContextHolder.activityContext as BaseActivity).supportFragmentManager.backStackEntryCount) {
                        (AppContextHolder.activityContext as BaseActivity).supportFragmentManager.popBackStack()
                    }
                    // The back stack is emptied first, in the same way as clearBackStack. The pops
                    // are queued before this transaction, so the UrlFragment's entry ends up as
                    // the only one.
                    val urlFragment = UrlFragment(urls, Delegate { })
                    (AppContextHolder.activityContext as BaseActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.pull_in_from_right,
                            R.anim.push_out_to_left,
                            R.anim.pull_in_from_left,
                            R.anim.push_out_to_right
                        )
                        .add(R.id.frameLayout, urlFragment)
                        .addToBackStack(null).commit()
                }
            }, 100)
        }
    }

    /**
     * The token is always appended. The uid is added only when the original url lacks "uid=", so a
     * uid already present is not duplicated.
     */
    fun openInTrustedWebActivity(url: String) {
        // Append token to the URL for authenticated WebView
        var urlWithParams =
            JsonSupport.run { url.appendQueryParameter("token=" + AppPreferences.getAuthToken(AppContextHolder.context)) }

        // Append UID for user tracking
        if (!url.contains("uid=")) {
            urlWithParams = JsonSupport.run {
                urlWithParams.appendQueryParameter("uid=" + AppPreferences.getUid(AppContextHolder.context))
            }
        }

        // --- Browser Intent Fallback ---
        val builder = CustomTabsIntent.Builder()
        val fallbackIntent = Intent(Intent.ACTION_VIEW)
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(AppContextHolder.context, R.color.primary_orange_600))
        builder.setDefaultColorSchemeParams(colorSchemeParams.build())
        builder.setShowTitle(false)
        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        builder.setInstantAppsEnabled(true)
        val customTabsIntent = builder.build()
        val bundle = Bundle()
        // Every header goes into one Bundle, which is attached as Browser.EXTRA_HEADERS to both
        // the custom tab intent and the fallback intent. The log line prints only the keys and
        // masks every value.
        val headers = HeaderProvider.getHeaders(AppContextHolder.context)
        for ((key, value) in headers) {
            println("$key = ***")
            bundle.putString(key.toString(), value.toString())
        }
        customTabsIntent.intent.putExtra(Browser.EXTRA_HEADERS, bundle)
        fallbackIntent.putExtra(Browser.EXTRA_HEADERS, bundle)

        // --- TWA Builder Setup ---
        val twaBuilder = TrustedWebActivityIntentBuilder(urlWithParams.toUri())
            .setNavigationBarColor(ContextCompat.getColor(AppContextHolder.context, R.color.primary_orange_600))
            .setToolbarColor(ContextCompat.getColor(AppContextHolder.context, R.color.primary_orange_600))
        twaBuilder.buildCustomTabsIntent().intent.putExtra(Browser.EXTRA_HEADERS, bundle)

        // The two nulls leave the optional launch arguments unset. The Runnable runs when the
        // launch completes and points fallbackIntent at the final URL carrying the token and uid.
        TwaLauncher(AppContextHolder.activityContext)
            .launch(
                twaBuilder,
                null,
                null,
                Runnable {
                    // Keep the fallback intent pointed at the launched URL
                    fallbackIntent.data = urlWithParams.toUri()
                }
            )
    }

    fun routeDeepLink(baseActivity: BaseActivity, data: String?, extras: Bundle?, intent: Intent?) {
        // A null data leaves deepLink as it was, but a null "deep_link" extra is still stored
        // below.
        if (data != null) {
            deepLink.value = data
        }
        val pref = baseActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
        // The login flag in the private USER_PREF file decides the target. When the flag is absent
        // it counts as logged out, so the login screen opens.
        val destination: Intent = if (pref.getBoolean("PREF_IS_USER_LOGIN", false)) {
            Intent(baseActivity, CallCallActivity::class.java)
        } else {
            Intent(baseActivity, LoginActivity::class.java)
        }

        // When extras are given, that same Bundle is modified and becomes the destination's
        // extras.
        val finalExtras = extras ?: Bundle()
        finalExtras.putString("deep_link", data)
        destination.replaceExtras(finalExtras)
        // Copying the action and clipData keeps the shared items, which handleSharedData reads
        // from clipData, on the new intent.
        if (intent != null) {
            destination.action = intent.action
            destination.clipData = intent.clipData
        }

        baseActivity.startActivity(destination)
        // When the call screen routes to itself it stays on the stack. Every other caller is
        // finished, so pressing back does not return to it.
        if (baseActivity !is CallCallActivity) {
            baseActivity.finish()
        }
    }
}
