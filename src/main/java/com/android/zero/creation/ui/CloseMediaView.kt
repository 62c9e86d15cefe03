/*
 * Inflates the close_media_view layout into this FrameLayout and fills it from one MediaItem: a
 * thumbnail, a play icon shown for videos, and a label counting extra items. The binding is made
 * once in the constructor, so bindMedia can be called again to reuse the view for other items.
 */
package com.android.zero.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.android.zero.R
import com.android.zero.feed.data.models.MediaItem

import app.utils.hide
import app.utils.show
import app.utils.viewDpToPx

import app.databinding.ImageTextItemBinding as CloseMediaViewBinding

import imageloader.loadImage

import extensions.isTrue

class CloseMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: CloseMediaViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.close_media_view, this, true)

        // Throws if a required child view is missing from the layout
        binding = CloseMediaViewBinding.bind(this)
    }

    /**
     * A null media passes null thumbnail data along with the placeholder resource.
     */
    fun bindMedia(media: MediaItem?, extraCount: Int = 0) {
        binding.imageView.loadImage(
            data = media?.thumbnailPath,
            placeholderResId = R.drawable.image_placeholder,
        )

        binding.playIcon.apply {
            loadImage(
                data = R.drawable.play_icon_purpple,
                transformation = RoundedCorners(viewDpToPx(32f)),
                height = viewDpToPx(32f),
                width = viewDpToPx(32f)
            )

            // The icon is shown only when isTrue reports the video flag as set, and hidden
            // otherwise.
            if(media?.isVideo().isTrue()) this.show() else this.hide()
        }

        binding.textView.apply {
            // A zero or negative extraCount hides the label.
            if (extraCount > 0) {
                // For an extraCount of 3 the label reads "3 +".
                text = "$extraCount +"
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}
