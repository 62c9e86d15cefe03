/*
 * Contract for views that show a list of media items and report item taps through a callback.
 */
package app.media.ui

import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.data.models.User

interface MediaListView {
    fun setClickCallback(function: (Int) -> Unit)
    fun bindMediaItems(mediaItems: List<MediaItem>, user: User?)
}
