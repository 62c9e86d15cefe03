/*
 * Handles the location picker's result and makes links in text clickable. A caller starts the
 * picker with LOCATION_REQUEST_CODE and forwards its activity result here. A matching OK result
 * first logs an event, then delivers the place.
 */
package location

import android.app.Activity
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import app.utils.AnalyticsLogger
import com.google.android.libraries.places.api.model.Place

/**
 * Results of the location picker (CheckUserLocationActivity, started with request code
 * [LOCATION_REQUEST_CODE]) and clickable links in text views.
 */
object LocationSettingsHelper {

    /**
     * Must match the code the picker was started with, because any other result is dropped.
     */
    const val LOCATION_REQUEST_CODE = 105

    /**
     * Hands the picked place (the result's "place" extra, null when none came back) to
     * [onLocationPicker] when the picker returned OK; other request codes are ignored.
     */
    @JvmStatic
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onLocationPicker: ((Place?) -> Unit)?,
        analyticsTracker: AnalyticsLogger?
    ) {
        if (requestCode != LOCATION_REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        analyticsTracker?.logEvent("location_picked")
        // as? turns a missing or non-Place extra into null instead of throwing. The event is
        // logged even then.
        onLocationPicker?.invoke(data?.extras?.get("place") as? Place)
    }

    /** Makes the web links in [textView]'s current text clickable. */
    @JvmStatic
    fun setupLinks(textView: TextView) {
        Linkify.addLinks(textView, Linkify.WEB_URLS)
        // Without LinkMovementMethod the links are drawn, but tapping them does nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
