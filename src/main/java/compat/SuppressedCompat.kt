package compat

import android.os.Build.VERSION_CODES
import pa.a_2

/**
 * Calls [Throwable.addSuppressed] directly when the SDK level allows it,
 * otherwise falls back to the base implementation.
 */
open class SuppressedCompat : a_2() {
    override fun a(exception: Throwable, suppressed: Throwable) {
        // A null level means Build could not be read, as on a plain JVM, so addSuppressed is
        // called directly there too.
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= VERSION_CODES.KITKAT) {
            // Android SDK v19+ can do it ok
            exception.addSuppressed(suppressed)
        } else {
            // Fall back to the default behavior
            super.a(exception, suppressed)
        }
    }

    object SdkVersion {
        /**
         * [android.os.Build.VERSION.SDK_INT], or null if it can't be read or isn't positive.
         */
        @JvmField
        val sdkInt: Int? = runCatching {
            val buildVersionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildVersionClass.getField("SDK_INT")
            // Reflection yields null off Android; a value that is not an Int also becomes null.
            sdkIntField.get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
