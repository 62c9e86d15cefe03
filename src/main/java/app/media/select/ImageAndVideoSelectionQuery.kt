/*
 * Builds a MediaStore selection that matches image or video rows in one bucket, with the bucket id
 * inserted as given.
 */
package app.media.select

import android.provider.MediaStore

class ImageAndVideoSelectionQuery(receiver: MediaBucketLoader) :
    (String) -> String {
    override operator fun invoke(bucketId: String): String {
        return "(media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ") AND bucket_id=" + bucketId
    }
}
