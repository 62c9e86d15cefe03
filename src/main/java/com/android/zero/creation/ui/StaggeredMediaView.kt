/*
 * Shows a post's media in one of four grid views chosen by item count. When the view sits inside a
 * CardView, it also resizes that card and places it below see_more_text. setMediaItems clears the
 * children, builds mediaLayout and binds the non-null items with the user. setOnItemClickListener
 * reaches only the layout from the latest setMediaItems, so it must be called after it.
 */
package com.android.zero.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import com.android.zero.R
import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.data.models.User
import app.media.ui.FourImageView
import app.media.ui.MediaListView
import app.media.ui.SingleImageView
import app.media.ui.ThreeImageView
import app.media.ui.TwoImageView
import app.utils.viewDpToPx

class StaggeredMediaView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Null until setMediaItems runs, so a listener set before then has no effect; each later call
     * replaces the layout, and the new one does not carry over the old listener.
     */
    private var mediaLayout: MediaListView? = null

    fun setMediaItems(
        mediaItems: List<MediaItem?>?,
        isCompact: Boolean,
        user: User?,
        isExpand: Boolean
    ) {
        removeAllViews()
        // Sets the default card size: full width, 200 dp tall, 16 dp side margins. Three or more
        // items keep this; the one- and two-item branches below may override it.
        if (parent is CardView) {
            val paramZero = 200F
            val param = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, viewDpToPx(paramZero)
            )
            param.addRule(RelativeLayout.BELOW, R.id.see_more_text)
            param.setMargins(viewDpToPx(16f), viewDpToPx(8f), viewDpToPx(16f), 0)
            (parent as CardView).layoutParams = param
            (parent as CardView).requestLayout()
        }
        // A null list, zero items and four or more items all fall to FourImageView, because a null
        // size matches no branch.
        mediaLayout = when (mediaItems?.size) {
            1 -> {
                if (parent is CardView) {
                    // A compact or expanded single image lets the card wrap its content with 64 dp
                    // side margins, instead of the fixed 200 dp height.
                    if (isCompact || isExpand) {
                        val param = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        param.addRule(RelativeLayout.BELOW, R.id.see_more_text)
                        param.setMargins(viewDpToPx(64f), viewDpToPx(8f), viewDpToPx(64f), 0)
                        (parent as CardView).layoutParams = param
                        (parent as CardView).invalidate()
                    }
                }
                SingleImageView(context)
            }

            2 -> {
                // Two items get a 240 dp card with 32 dp margins when compact or expanded, and a
                // 320 dp card with 16 dp margins otherwise.
                if (isCompact || isExpand) {
                    val paramZero = 240F
                    val param = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        viewDpToPx(paramZero)
                    )
                    param.addRule(RelativeLayout.BELOW, R.id.see_more_text)
                    param.setMargins(viewDpToPx(32f), viewDpToPx(8f), viewDpToPx(32f), 0)
                    (parent as CardView).layoutParams = param
                    (parent as CardView).requestLayout()
                } else {
                    val paramZero = 320F
                    val param = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        viewDpToPx(paramZero)
                    )
                    param.addRule(RelativeLayout.BELOW, R.id.see_more_text)
                    param.setMargins(viewDpToPx(16f), viewDpToPx(8f), viewDpToPx(16f), 0)
                    (parent as CardView).layoutParams = param
                    (parent as CardView).requestLayout()
                }
                TwoImageView(context)
            }

            3 -> ThreeImageView(context)
            else -> FourImageView(context)
        }
        addView(mediaLayout as View)
        // Nulls are dropped only at bind time, so [a, null] still picks TwoImageView but binds
        // just a.
        if (mediaItems != null) {
            mediaLayout?.bindMediaItems(mediaItems.filterNotNull(), user)
        }
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        mediaLayout?.setClickCallback(listener)
    }
}
