/*
 * Turns a cursor of media rows into one entry per distinct bucket id, holding the bucket's display
 * name, one row's file path that exists on disk, and an item count. The count is the row count of
 * a second query on the given uri, filtered by the selection that selectionFor builds from the
 * bucket id, such as one of the selection query classes.
 */
package app.media.select

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import gallery.model.GalleryMediaBucketModel as MediaBucketModel
import java.io.File

class MediaBucketLoader(val context: Context) {

    fun loadBuckets(cursor: Cursor?, uri: Uri?, selectionFor: (String) -> String): ArrayList<MediaBucketModel> {
        val bucketList = ArrayList<MediaBucketModel>()
        val bucketIds = HashSet<String>()
        // Rows are walked from last to first; only the first row seen for each bucket is used.
        if (cursor != null && cursor.moveToLast()) {
            do {
                // An interrupt abandons the scan and returns an empty list, dropping buckets
                // already found; Thread.interrupted also clears the flag.
                if (Thread.interrupted()) {
                    return ArrayList()
                }
                var bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
                // The id is recorded before the file check, so a bucket whose first-seen file is
                // missing is skipped, not retried with an older row.
                if (!bucketIds.contains(bucketId)) {
                    bucketIds.add(bucketId)
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    if (File(path).exists()) {
                        val name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                        val selection = selectionFor(bucketId)
                        var itemCount = 0
                        try {
                            // A null uri throws here, is caught below, and the bucket is still
                            // added with a count of zero.
                            val countCursor = context.contentResolver.query(
                                uri!!,
                                null,
                                selection,
                                null,
                                MediaStore.Images.Media.DATE_ADDED
                            )
                            if (countCursor != null && countCursor.count >= 0) {
                                itemCount = countCursor.count
                                countCursor.close()
                            } else {
                                countCursor?.close()
                            }
                        } catch (th: Exception) {
                            th.printStackTrace()
                        }
                        bucketList.add(MediaBucketModel(bucketId, name, path, itemCount))
                    }
                }
            } while (cursor.moveToPrevious())
        }
        cursor?.close()
        return bucketList
    }
}
