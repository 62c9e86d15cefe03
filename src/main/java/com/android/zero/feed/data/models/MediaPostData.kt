/*
 * Feed post model that Gson fills from JSON and that can be passed as a Parcelable. Its helpers
 * look only at the first media item. They decide what file to share, whether the post has audio,
 * and what shape the first visual item has. allVisualMediaRemoveAudios drops a leading audio item,
 * and isFirstItemPortrait and isFirstSquare read orientation from its result.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaPostData(
    @SerializedName("user_data") val userData: User?,
    @SerializedName("created") val created: String?,
    @SerializedName("location") val location: Location?,
    @SerializedName("media") var mediaItems: List<MediaItem?>?,
    @SerializedName("title") val title: String?,
    @SerializedName("total_comment") val totalComment: Int? = 0,
    @SerializedName("comment_data") var commentData: CommentData?,
    @SerializedName("category") val category: Category?,
    @SerializedName("reactions") val reactions: ReactionData?,
    @SerializedName("label_data") val labelData: PostLabelData?,
    @SerializedName("comment_suggestion_response") val commentSuggestions: CommentSuggestionResponse?,
    @SerializedName("share_text") val shareText: String?,
    @SerializedName("views") val viewData: ViewData?,
    @SerializedName("shareCount") val shareCount: Long? = 0,
) : BaseModel() {

  // Second value is the media type: 1 = audio, 3 = video link, 0 = image thumbnail
  fun getShareableMediaFile(): Pair<String, Int>? {
    // A null or empty list returns null. Otherwise the first item must be non-null, or the !!
    // throws.
    if (mediaItems.isNullOrEmpty()) {
      return null
    } else if (mediaItems!![0]!!.isAudio()) {
      return mediaItems!![0]!!.audioPath!! to 1
    } else if (mediaItems!![0]!!.isVideo()) {
      // When isVideo is true, the first item must be a VideoMediaItem for this cast to succeed.
      return (mediaItems!![0] as VideoMediaItem).linkData?.getUrl()!! to 3
    } else {
      return mediaItems!![0]!!.thumbnailPath!! to 0
    }
  }

  /**
   * Only position 0 is checked, so an audio item later in the list is not returned.
   */
  val audioItem: MediaItem?
    get() {
      return if (mediaItems.isNullOrEmpty()) {
        null
      } else if (mediaItems!![0]!!.isAudio()) {
        mediaItems!![0]
      } else {
        null
      }
    }

  /**
   * Example: media [audio, image with orientation 0] drops the audio, then reads the image and
   * returns true.
   */
  val isFirstItemPortrait: Boolean
    get() {
      val allVisualMediaRemoveAudios: List<MediaItem?>? = this.allVisualMediaRemoveAudios

      if (!allVisualMediaRemoveAudios.isNullOrEmpty()) {
        val firstVisualMediaItem = allVisualMediaRemoveAudios[0]
        val orientation = firstVisualMediaItem?.orientation
        // 0 = portrait orientation
        return orientation != null && orientation == 0
      } else {
        return false
      }
    }

  /**
   * Follows the same path as isFirstItemPortrait but matches orientation 2. A null result list or
   * a null first item gives false.
   */
  val isFirstSquare: Boolean
    get() {
      val allVisualMediaRemoveAudios: List<MediaItem?>? = this.allVisualMediaRemoveAudios

      if (!allVisualMediaRemoveAudios.isNullOrEmpty()) {
        val firstVisualMediaItem = allVisualMediaRemoveAudios[0]
        val orientation = firstVisualMediaItem?.orientation

        // 2 = square orientation
        return orientation != null && orientation == 2
      } else {
        return false
      }
    }

  val allVisualMediaRemoveAudios: List<MediaItem?>?
    get() {
      // Audio counts only at index 0. [audio] gives null, [audio, img, img] gives the two images,
      // and [img, audio] is returned unchanged.
      return if ( // post with only audio
      (!mediaItems.isNullOrEmpty() &&
          mediaItems!![0]!!.isAudio() &&
          mediaItems!!.size == 1)) {
        null
      } else if (!mediaItems.isNullOrEmpty() && mediaItems!![0]!!.isAudio() && mediaItems!!.size > 1
      ) { // remove audio
        // subList returns a view backed by mediaItems, not a separate list.
        mediaItems!!.subList(1, mediaItems!!.size)
      } else {
        mediaItems
      }
    }
}
