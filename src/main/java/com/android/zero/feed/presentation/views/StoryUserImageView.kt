package com.android.zero.feed.presentation.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.zero.R
import com.android.zero.feed.data.models.User
import com.bumptech.glide.Glide

/**
 * Round user avatar used across the feed, profile and call screens (written from its callers):
 * the user's picture when there is an image url, else their initials on a coloured circle.
 */
class StoryUserImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The view and its two children, under the names callers read (`binding.userImage`, `image`, `cardView`). */
    class Binding(val cardView: FrameLayout, val userImage: ImageView, val initials: TextView) {
        val image: ImageView get() = userImage
    }

    val binding = Binding(this, ImageView(context), TextView(context))

    init {
        binding.userImage.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.initials.gravity = Gravity.CENTER
        binding.initials.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        addView(binding.initials, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(binding.userImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        clipToOutline = true
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, android.R.color.darker_gray))
        }
    }

    /** Binds a user's picture, or their initials when the user has none. */
    fun bindUser(user: User, imageSize: Int = 36, hasBorder: Boolean = false) {
        bind(user.imageUrl, initialsOf(user.name), imageSize, R.drawable.dummy_profile)
        if (hasBorder) setPadding(2, 2, 2, 2) else setPadding(0, 0, 0, 0)
    }

    /** Shows [url] when set, else [initials] (at [fontSize] sp) over the [placeholder] circle. */
    fun bind(url: String?, initials: String?, size: Int, placeholder: Int = 0, fontSize: Float = 14f) {
        binding.initials.text = initials ?: ""
        binding.initials.textSize = fontSize
        if (url.isNullOrEmpty()) {
            Glide.with(binding.userImage).clear(binding.userImage)
            binding.userImage.setImageDrawable(null)
            if (initials.isNullOrEmpty() && placeholder != 0) binding.userImage.setImageResource(placeholder)
        } else {
            Glide.with(binding.userImage).load(url).circleCrop().into(binding.userImage)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        private fun initialsOf(name: String?): String? =
            name?.trim()?.split(" ")?.filter { it.isNotEmpty() }?.take(2)
                ?.joinToString("") { it.first().uppercase() }

        /** Static form the link screens call: url, initials and icon size in one call. */
        @JvmStatic
        fun bind(imageView: StoryUserImageView, imageUrl: String?, initials: String?, iconSizeDp: Int) {
            imageView.bind(imageUrl, initials, iconSizeDp)
        }
    }
}
