/*
 * Shows up to four media items in a grid of media views and opens a full preview when one is
 * tapped. Construction inflates the layout, looks up each required child and wraps them in a
 * binding, with this view as the click listener for all four slots. bindMediaItems must run before
 * any tap, because onClick reads the stored list and user to open the preview at the tapped slot's
 * index.
 */
package app.media.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.databinding.MediaCloseBinding
import app.utils.openImagePreview
import app.utils.setClickListener
import com.android.zero.R
import com.android.zero.creation.ui.CloseMediaView
import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.data.models.User

class FourImageView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, null, defStyle), MediaListView, View.OnClickListener {

    /**
     * Set through setClickCallback; reading it before then throws, since it is lateinit.
     */
    lateinit var itemClickCallback: (Int) -> Unit

    override fun setClickCallback(function: (Int) -> Unit) {
        this.itemClickCallback = function
    }

    val binding: MediaCloseBinding
    init {
        // Inflating with this view as root attaches the layout's children directly to this
        // ConstraintLayout, so the lookups below search its own children.
        val view: View = LayoutInflater.from(context).inflate(R.layout.four_image_view, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // Each required child is looked up by id; if the lookup gives null, construction fails
        // with a NullPointerException naming that id's resource name.
        val barrier = ViewBindings.findChildViewById(view, R.id.barrier) as Guideline?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.barrier
                    )
                )
            )

        val barrierH = ViewBindings.findChildViewById(view, R.id.barrierH) as Guideline?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.barrierH
                    )
                )
            )
        val closeOne = ViewBindings.findChildViewById(view, R.id.first_image) as CloseMediaView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.first_image
                    )
                )
            )
        val closeFour = ViewBindings.findChildViewById(view, R.id.fourthImage) as CloseMediaView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.fourthImage
                    )
                )
            )
        val closeThree = ViewBindings.findChildViewById(view, R.id.second_image) as CloseMediaView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.second_image
                    )
                )
            )
        val closeTwo = ViewBindings.findChildViewById(view, R.id.third_image) as CloseMediaView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.third_image
                    )
                )
            )
        // The binding holds this view as root, plus the two guidelines and the four media slots,
        // in the binding constructor's argument order.
        binding = MediaCloseBinding(
            this as ConstraintLayout,
            barrier,
            barrierH,
            closeOne,
            closeFour,
            closeThree,
            closeTwo
        )

        // One listener serves every slot, and onClick tells the slots apart by identity.
        closeOne.setClickListener(this)

        closeThree.setClickListener(this)

        closeTwo.setClickListener(this)

        closeFour.setOnClickListener(this)
    }


    /**
     * Calling onClick before bindMediaItems sets this throws UninitializedPropertyAccessException.
     */
    lateinit var list: List<MediaItem>

    var user: User? = null

    /**
     * Only the first four items get a slot, and with fewer than four the rest are not rebound. The
     * full list, including items past the fourth, is kept for the preview.
     */
    override fun bindMediaItems(mediaItems: List<MediaItem>, user: User?) {
        this.list = mediaItems
        this.user = user
        mediaItems.forEachIndexed { index, item ->
            when (index) {
                0 -> binding.firstImage.bindMedia(item)
                1 -> binding.secondImage.bindMedia(item)
                2 -> binding.thirdImage.bindMedia(item)
                // The fourth slot also gets the count of items beyond it: 6 items give 2, and
                // exactly 4 give 0.
                3 -> binding.fourthImage.bindMedia(
                    item,
                    mediaItems.size - 4
                )
            }
        }
    }

    override fun onClick(v: View?) {
        // Maps the tapped slot to its index in list; any other view falls back to 0.
        val pos: Int = when (v) {
            binding.firstImage -> 0
            binding.secondImage -> 1
            binding.thirdImage -> 2
            binding.fourthImage -> 3
            else -> 0
        }
        // Opens the preview over the whole stored list at the tapped index, with the stored user,
        // which may be null.
        openImagePreview(context, pos, list, user)
    }

}
