/*
 * Single-item media layout: one full-size tile shows the first media item and opens the image
 * preview on tap. bindMediaItems must run before any tap, since onClick reads the bound list.
 */
package app.media.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.utils.AppInstallChecker
import com.android.zero.creation.ui.CloseMediaView
import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.data.models.User

/**
 * StaggeredMediaView's layout for a single item: one CloseMediaView tile that opens the image
 * preview when tapped, like the two-, three- and four-tile views.
 */
class SingleImageView(context: Context) : FrameLayout(context), MediaListView, View.OnClickListener {

    private val tile = CloseMediaView(context)
    /**
     * Unset until bindMediaItems; a tap before that throws.
     */
    lateinit var list: List<MediaItem>
    var user: User? = null
    lateinit var itemClickCallback: (Int) -> Unit

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(tile, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        tile.setOnClickListener(this)
    }

    override fun setClickCallback(function: (Int) -> Unit) {
        this.itemClickCallback = function
    }

    /**
     * Only the first item is drawn; an empty list passes null to the tile.
     */
    override fun bindMediaItems(mediaItems: List<MediaItem>, user: User?) {
        this.list = mediaItems
        this.user = user
        tile.bindMedia(mediaItems.firstOrNull())
    }

    override fun onClick(v: View?) {
        // The preview starts at index 0 of the whole bound list, with the bound user.
        AppInstallChecker.openImagePreview(context, 0, list, user)
    }
}
