/*
 * Turns an uploaded object's key into its address through the Context extension getObjectUrl.
 * @JvmStatic lets Java call it statically.
 */
package files

import android.content.Context
import aws.getObjectUrl

/**
 * Path helper PostViewModel's upload listener calls: the address of an uploaded object from the
 * key S3Uploader returned.
 */
object PathUtils {
    @JvmStatic
    fun resolvePath(context: Context, path: String): String = context.getObjectUrl(path)
}
