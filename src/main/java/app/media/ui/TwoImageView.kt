/*
 * A horizontal LinearLayout that shows two media items either side by side or stacked, and opens
 * an image preview when one is tapped. It holds two groups of two image views, twoImageHorizontal
 * and twoImageVertical. bindMediaItems stores the list and user, shows one group and hides the
 * other based on the first item's orientation, and binds the first two items into the visible
 * group. onClick maps each of the four image views to position 0 or 1 and opens the preview over
 * the stored list, so bindMediaItems must run before a tap.
 */
package app.media.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.MediaCloseRowBinding as TwoImagesViewBinding
import app.utils.AppInstallChecker
import app.utils.setClickListener
import com.android.zero.R
import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.data.models.User

class TwoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MediaListView, View.OnClickListener {

    val binding: TwoImagesViewBinding
    lateinit var list: List<MediaItem>
    var user: User? = null
    /**
     * Stored by setClickCallback, while onClick opens the preview directly.
     */
    lateinit var itemClickCallback: ((position: Int) -> Unit)

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.two_images_view, this)
        binding = TwoImagesViewBinding.bind(this)
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        this.orientation = HORIZONTAL
        binding.run {
            firstImage.setClickListener(this@TwoImageView)
            secondImage.setClickListener(this@TwoImageView)
            firstImageV.setClickListener(this@TwoImageView)
            secondImageV.setClickListener(this@TwoImageView)
        }
    }

    override fun setClickCallback(item_click_callback: (position: Int) -> Unit) {
        this.itemClickCallback = item_click_callback
    }

    override fun bindMediaItems(items: List<MediaItem>, user: User?) {
        this.list = items
        this.user = user
        // The first item's orientation decides between the stacked and the side-by-side layout
        val isVertical = (items.getOrNull(0)?.orientation == 1)
        // Visibility is reset on every pass with the same values. Items past index 1 are not
        // bound.
        items.forEachIndexed { index, item ->
            if(isVertical) {
                // Example: with two items whose first has orientation 1, the vertical group is
                // shown, and firstImageV and secondImageV receive items 0 and 1.
                binding.twoImageHorizontal.visibility = View.GONE
                binding.twoImageVertical.visibility = View.VISIBLE
                when(index) {
                    0 -> {
                        binding.firstImageV.run {
                            bindMedia(item)
                        }
                    }
                    1 -> {
                        binding.secondImageV.run {
                            bindMedia(item)
                        }
                    }
                }
            } else {
                // Any other orientation, including a null first item, takes the side-by-side
                // group.
                binding.twoImageVertical.visibility = View.GONE
                binding.twoImageHorizontal.visibility = View.VISIBLE
                when(index) {
                    0 -> {
                        binding.firstImage.run {
                            bindMedia(item)
                        }
                    }
                    1 -> {
                        binding.secondImage.run {
                            bindMedia(item)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Matching tiles in the two groups map to the same position, because only one group is
        // visible for a given list. Anything else gives 0.
        val position = when(v) {
            binding.firstImage -> 0
            binding.secondImage -> 1
            binding.firstImageV -> 0
            binding.secondImageV -> 1
            else -> 0
        }
        AppInstallChecker.openImagePreview(context, position, list, user)
    }
}
