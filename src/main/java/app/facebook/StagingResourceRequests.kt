/*
 * Builds a Graph API POST to "me/staging_resources" that uploads one image, choosing how to attach
 * it from the Uri scheme. A file Uri is opened here as a read-only descriptor, a content Uri is
 * wrapped as it is, and any other scheme throws.
 */
package app.facebook

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException

/**
 * This creates requests that upload images as staging resources.
 */
internal object StagingResourceRequests {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        accessToken: AccessToken,
        imageUri: Uri,
        callback: GraphRequest.Callback
    ): GraphRequest {
        val scheme = imageUri.scheme
        val path = imageUri.path
        // The scheme match ignores case, so "FILE" also passes. A file Uri with a null path fails
        // this check, then fails the content check, and throws.
        if (ContentResolver.SCHEME_FILE.equals(scheme, ignoreCase = true) && path != null) {
            // This throws FileNotFoundException when the path does not exist, which is why the
            // method declares it.
            val descriptor =
                ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
            // The MIME type is fixed as image/png whatever the real format of the image.
            val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(
                descriptor,
                "image/png"
            )

            val parameters = Bundle(1)
            parameters.putParcelable("file", resourceWithMimeType)

            return GraphRequest(
                accessToken, "me/staging_resources", parameters,
                HttpMethod.POST, callback
            )
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme, ignoreCase = true)) {
            // The Uri is not opened here, so a missing content item does not fail at this point.
            val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(
                imageUri,
                "image/png"
            )

            val parameters = Bundle(1)
            parameters.putParcelable("file", resourceWithMimeType)

            return GraphRequest(
                accessToken, "me/staging_resources", parameters,
                HttpMethod.POST, callback
            )
        } else {
            // For example, an http Uri ends up here.
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }
}
