/*
 * Handles SMS Retriever broadcasts. On success it pulls the first six-digit code from the message
 * and passes it to mListener. On timeout it calls onTimeout. Other actions and status codes are
 * ignored, and with no listener set, every result is dropped.
 */
package app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SmsRetrieverReceiver : BroadcastReceiver() {
    @JvmField
    var mListener: SmsListener? = null
    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // When the extras or the status are missing, statusCode is null and neither branch
            // runs.
            val smsRetriever = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            when (smsRetriever?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val mConsentMessage = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    // Extract the six-digit one-time code from the message
                    mConsentMessage?.let {
                        var code: String? = null
                        // Takes the first run of six digits; within a longer number that is its
                        // first six digits.
                        val p = Pattern.compile("(\\d{6})")
                        val m = p.matcher(mConsentMessage)
                        if (m.find()) {
                            code = m.group(0)
                        }
                        // The listener is still called when no six-digit run is found, but with
                        // null. For example, "Your code is 482913" yields "482913".
                        mListener?.onCodeReceived(code)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    mListener?.onTimeout()
                }
            }
        }
    }

    interface SmsListener {
        fun onCodeReceived(code: String?)
        fun onTimeout()
    }

}
