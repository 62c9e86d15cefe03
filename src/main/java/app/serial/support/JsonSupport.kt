package app.serial.support

import android.net.Uri
import android.text.TextUtils

object JsonSupport {

    /**
     * Append [appendQuery] to the receiver as a query parameter
     *
     * @param appendQuery the string to append to the receiver
     * @return the same url with [appendQuery] appended as a query parameter
     */
    @JvmStatic
    public fun String.appendQueryParameter(appendQuery: String): String {
        // An empty or null parameter returns the URL unchanged.
        if (TextUtils.isEmpty(appendQuery)) {
            return this
        }

        return try {
            // Try to see the free text is already added as query parameter
            val parsedUrl = Uri.parse(this)
            val queryParamNames = parsedUrl.queryParameterNames
            when {
                // With no existing query the parameter starts the query with '?', e.g. "a/b"
                // becomes "a/b?x=1".
                queryParamNames.isEmpty() -> "$this?$appendQuery"
                // The check is a plain substring match on the whole URL, not on parameter names.
                !contains(appendQuery) -> {
                    // If the param has already been set, don't do it again
                    "$this&$appendQuery"
                }
                else -> this
            }
        } catch (e: Exception) {
            // Returns the url without any modification if an exception was thrown
            this
        }
    }
}
