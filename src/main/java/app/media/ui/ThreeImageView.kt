/*
 * A ConstraintLayout that shows up to three media tiles and opens an image preview when one is
 * tapped. bindMediaItems stores the list and user and binds the first three items to the three
 * tiles, and the last tile also gets a count of the items not shown. onClick maps the tapped tile
 * to its index and opens the preview with the stored list and user, so bindMediaItems must run
 * before any tap reaches onClick.
 */
package app.media.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MediaCloseButtonsBinding as ThreeImageViewBinding
import app.utils.AppInstallChecker
import app.utils.setClickListener
import com.android.zero.R
import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.data.models.User

class ThreeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MediaListView, View.OnClickListener {

    val binding: ThreeImageViewBinding
    lateinit var list: List<MediaItem>
    var user: User? = null
    /**
     * Stored by setClickCallback, while tap handling in onClick goes through openImagePreview.
     */
    lateinit var itemClickCallback: ((position: Int) -> Unit)

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.three_image_view, this)
        binding = ThreeImageViewBinding.bind(this)
        // Fills the parent by default, and a parent that adds this view with its own params
        // replaces these.
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        binding.run {
            firstImage.setClickListener(this@ThreeImageView)
            secondImage.setClickListener(this@ThreeImageView)
            thirdImage.setClickListener(this@ThreeImageView)
        }
    }

    override fun setClickCallback(item_click_callback: (position: Int) -> Unit) {
        this.itemClickCallback = item_click_callback
    }

    override fun bindMediaItems(items: List<MediaItem>, user: User?) {
        this.list = items
        this.user = user
        // Items past index 2 are skipped, and tiles without a matching item are left as they were.
        items.forEachIndexed { index, item ->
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
                2 -> {
                    // The last tile also shows how many items are not displayed
                    binding.thirdImage.run {
                        // Passes the number of hidden items: five items give 2, and exactly three
                        // give 0.
                        bindMedia(item, items.size - 3)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Any view other than the three tiles falls back to position 0.
        val position = when(v) {
            binding.firstImage -> 0
            binding.secondImage -> 1
            binding.thirdImage -> 2
            else -> 0
        }
        AppInstallChecker.openImagePreview(context, position, list, user)
    }
}
