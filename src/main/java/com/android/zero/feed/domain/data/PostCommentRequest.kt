/*
 * Describes a comment sent for a post, serialized by Gson under the shown JSON keys, and turns its
 * attached StoryRequest media into feed MediaItem objects. Both derived properties map AUDIO,
 * VIDEO and IMAGE file types to the matching feed item with tag "1" and a LinkData built from the
 * local file path. audioItem converts just one attachment, while mediaItemsFromStoryRequestItems
 * converts the whole list in order.
 */
package com.android.zero.feed.domain.data

import com.android.zero.creation.models.StoryRequest
import com.android.zero.feed.data.models.AudioMediaItem
import com.android.zero.feed.data.models.ImageMediaItem
import com.android.zero.feed.data.models.LinkData
import com.android.zero.feed.data.models.VideoMediaItem
import com.google.gson.annotations.SerializedName

data class PostCommentRequest(
    @SerializedName("text") val text: String?,
    @SerializedName("postId") val postId: String,
    @SerializedName("rtcid") val commentId: String? = null,
    @SerializedName("location") val location: StoryRequest.Loc,
    @SerializedName("mediaItems") val mediaItems: List<StoryRequest.MediaItem>?,
) {
    /**
     * Recomputed on every read. Returns null when there are no attachments or when the first one's
     * type is not audio, video or image, so it can also yield a video or image item.
     */
    val audioItem: com.android.zero.feed.data.models.MediaItem?
        get() {
            if (mediaItems.isNullOrEmpty()) {
                return null
            }
            var mItem: com.android.zero.feed.data.models.MediaItem? = null
            // Only the first media item is converted
            mediaItems.first().let { item ->
                mItem = if (item.type == StoryRequest.FileType.AUDIO) {
                    AudioMediaItem(
                        "AUDIO", "1", LinkData(
                            item.localPath, null, null
                        )
                    )
                } else if (item.type == StoryRequest.FileType.VIDEO) {
                    VideoMediaItem(
                        "VIDEO",
                        "1",
                        null,
                        LinkData(
                            item.localPath, null, null
                        )
                    )
                } else if (item.type == StoryRequest.FileType.IMAGE) {
                    ImageMediaItem(
                        "IMAGE", "1", LinkData(
                            item.localPath, null, null
                        )
                    )
                } else null
            }
            return mItem
        }

    /**
     * Recomputed on every read into a new list, and null rather than empty when mediaItems is null
     * or empty, so callers must handle null. Example: [IMAGE, AUDIO] gives an ImageMediaItem
     * followed by an AudioMediaItem.
     */
    val mediaItemsFromStoryRequestItems: java.util.ArrayList<com.android.zero.feed.data.models.MediaItem>?
        get() {
            if (mediaItems.isNullOrEmpty()) {
                return null
            }

            val mediaItem: java.util.ArrayList<com.android.zero.feed.data.models.MediaItem> =
                arrayListOf()
            mediaItems.forEach { item ->
                val nItem = if (item.type == StoryRequest.FileType.AUDIO)
                    AudioMediaItem(
                        "AUDIO", "1", LinkData(
                            item.localPath, null, null
                        )
                    )
                else if (item.type == StoryRequest.FileType.VIDEO)
                    VideoMediaItem(
                        "VIDEO",
                        "1",
                        null,
                        LinkData(
                            item.localPath, null, null
                        )
                    )
                else if (item.type == StoryRequest.FileType.IMAGE)
                    ImageMediaItem(
                        "IMAGE", "1", LinkData(
                            item.localPath, null, null
                        )
                    )
                else null
                mediaItem.add(nItem!!)
            }
            return mediaItem
        }
}
