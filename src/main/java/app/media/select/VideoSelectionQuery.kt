/*
 * Maps a bucket id to a bucket_id-only selection, with no media type condition.
 */
package app.media.select

class VideoSelectionQuery(receiver: MediaBucketLoader) :
    (String) -> String {
    override operator fun invoke(bucketId: String): String {
        return "bucket_id=$bucketId"
    }
}
