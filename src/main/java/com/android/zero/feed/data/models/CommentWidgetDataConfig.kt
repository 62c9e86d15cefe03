package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

/**
 * Comment widget data, read from JSON through the SerializedName keys and passed between
 * components as a Parcelable. The field order in writeToParcel must match the read order in
 * CREATOR exactly.
 */
data class CommentWidgetDataConfig(
    /**
     * Uniquely identifying the actual data object
     */
    @SerializedName("id")
    override val id: String,
    /**
     * Uniquely identifying one of the widget types available
     * */
    @SerializedName("ty")
    override val type: String,
    /**
     * Created Time of the Data
     */
    @SerializedName("created")
    val created: String? = null,
    /**
     * User data of the author who created the Data
     */
    @SerializedName("user_data")
    val userData: User? = null,
    /**
     * Reply Count of the Comment
     */
    @SerializedName("reply_count")
    val reply_count: String? = null,
    /**
     * Text of the Comment Data
     */
    @SerializedName("text")
    val text: String? = null,

    /**
     * Content data of the comment
     * */
    @SerializedName("comment_data")
    var commentData: CommentData? = null,
    /**
     * Location of the comment content, where the comment is posted at
     */

    @SerializedName("location")
    var location: Location? = null,
    /**
     * Upvote Count of the comment
     */
    @SerializedName("upVote")
    var upvoteCount: Int = 0,
    /**
     * Downvote Count of the comment
     */
    @SerializedName("downVote")
    var downvoteCount: Int = 0,
    /**
     * cur reaction User Has Added to the comment at the time of query
     * could be nullable
     */
    @SerializedName("cur")
    var currentUserReaction: String? = null,
    /**
     * highlight means we can show this comment as highlighted comment
     * could be null
     */
    @SerializedName("highlight")
    var highlight: Boolean? = false,
    /**
     * The media items that are currently added to the comment
     * could be empty
     */
    @SerializedName("media")
    var mediaItems: ArrayList<MediaItem>?
) : WidgetDataConfig() {
    var storyId: String? = null
    /**
     * Returns the media without a leading audio item. An audio item counts only at index 0. A lone
     * audio item gives null, and a null or empty list is returned as it is.
     */
    val allVisualMediaRemoveAudios: List<MediaItem>? get() {
        if(mediaItems?.isNotEmpty() == true && mediaItems!![0].isAudio() && mediaItems?.size == 1) {
            return null
        }

        if(mediaItems?.isNotEmpty() == true && mediaItems!![0].isAudio() && mediaItems?.size!! > 1) {
            // This is a view of the backing list from index 1, not a copy, so later changes to
            // mediaItems show through it.
            return  mediaItems?.subList(1, mediaItems?.size!!)
        }

        return mediaItems
    }

    /**
     * Gives the audio item only when it sits first in the list. Audio at any other index is not
     * found.
     */
    val audioItem: MediaItem? get() {
        if(mediaItems?.isNotEmpty() == true && mediaItems!![0].isAudio()) {
            return mediaItems?.get(0)
        }

        return null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentWidgetDataConfig?> =
            object : Parcelable.Creator<CommentWidgetDataConfig?> {
                override fun createFromParcel(source: Parcel): CommentWidgetDataConfig? {
                    // Arguments are read in constructor order. The int flag before each nullable
                    // object is 0 for null and nonzero for present.
                    return CommentWidgetDataConfig(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        if (source.readInt() == 0) null else User.CREATOR.createFromParcel(
                            source
                        ),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else CommentData.CREATOR.createFromParcel(
                            source
                        ),
                        if (source.readInt() == 0) null else Location.CREATOR.createFromParcel(
                            source
                        ),
                        source.readInt(),
                        source.readInt(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        if (source.readInt() == 0) null else {
                            // Items are written with writeParcelable, so each one is read back the same way
                            val size = source.readInt()
                            val list = ArrayList<MediaItem>(size)
                            for (i in 0 until size) {
                                // Every item must be non-null, because readParcelable is forced
                                // with !!.
                                list.add(
                                    source.readParcelable<MediaItem>(
                                        CommentWidgetDataConfig::class.java.classLoader
                                    )!!
                                )
                            }
                            list
                        },
                    )
                }

                override fun newArray(size: Int): Array<CommentWidgetDataConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(created)
        dest.apply {
            if (userData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The presence flag is written first, so the reader knows whether a User follows.
                userData.writeToParcel(this, flags)
            }
        }
        dest.writeString(reply_count)
        dest.writeString(text)

        dest.apply {
            if (commentData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                commentData!!.writeToParcel(this, flags)
            }
        }

        dest.apply {
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location!!.writeToParcel(this, flags)
            }
        }
        dest.writeInt(upvoteCount)
        dest.writeInt(downvoteCount)
        dest.writeString(currentUserReaction)
        // The null case writes one int and the value case writes two. The reader depends on the
        // first int to know which it is.
        dest.apply {
            if (highlight == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (highlight!!) 1 else 0)
            }
        }

        dest.apply {
            if (mediaItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the items so the reader can size its loop. For example, 2
                // is followed by two parcelables.
                writeInt(mediaItems!!.size)
                for (item in mediaItems!!) {
                    writeParcelable(item, flags)
                }
            }
        }
    }
}
