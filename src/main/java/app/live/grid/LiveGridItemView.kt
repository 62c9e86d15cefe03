/*
 * A single call-grid tile: a card that shows either a participant's avatar or a live WebRTC video
 * surface, with a name label and a status image. Construction runs Hilt field injection first,
 * then inflates the layout and adds a SurfaceViewRenderer that callers attach video to through
 * surfaceView. bindUser fills in the name and avatar, the visibility setters switch between avatar
 * and video, and bind() restores the surface's overlay order.
 */
package app.live.grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.StoryPreviewBinding
import org.webrtc.SurfaceViewRenderer
import app.utils.applyBackground
import app.utils.hide
import app.utils.show
import com.android.zero.R
import com.android.zero.feed.data.models.User
import dagger.hilt.android.internal.managers.ViewComponentManager
import di.GeneratedComponentProvider

class LiveGridItemView(
    context: Context,
    attrs: AttributeSet?,
    isLocal: Boolean
) :
    FrameLayout(context, attrs),
    View.OnClickListener,
    GeneratedComponentProvider{

    private var injected: Boolean = false

    private var componentManager: ViewComponentManager? = null

    init {
        // Hilt field injection has to happen before the layout is inflated
        if (!injected) {
            injected = true
            (generatedComponent() as LiveGridItemViewGeneratedInjector).injectLiveGridItemView(this)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this inflation
     * only happens after the injection block above.
     */
    val binding: StoryPreviewBinding = StoryPreviewBinding.inflate(LayoutInflater.from(context), this)

    var local = false

    lateinit var surfaceView: SurfaceView

    init {
        // Kept for bind(), which uses it to pick the surface's z-order.
        local = isLocal
        // Dark default background; bindUser replaces it with gray for the local user.
        binding.cardView.setCardBackgroundColor(resources.getColor(R.color.description_color_black))
        binding.imageView.applyBackground(R.color.white, 100)
        binding.nameText.applyBackground(R.color.transparent, 10)
        val liveView = SurfaceViewRenderer(context)
        liveView.id = View.generateViewId()
        binding.frameLayout.addView(liveView, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT)
        )
        // Exposed so the call setup functions can hand this renderer to the view model.
        surfaceView = liveView as SurfaceView
    }

    /**
     * Assigned only in bindUser; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var user: User
    lateinit var name: TextView


    fun setNameVisible(visible: Boolean) = if (visible) binding.nameText.show() else binding.nameText.hide()


    fun setStatusVisible(visible: Boolean) {
        if (visible){
            binding.imageView.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the image's space, so the tile's layout does not
            // shift.
            binding.imageView.visibility = View.INVISIBLE
        }
    }

    /**
     * The avatar and the video frame are mutually exclusive: exactly one of them is shown.
     */
    fun setAvatarVisible(visible: Boolean) {
        if (visible){
            binding.frameLayout.visibility = View.GONE
            binding.userImage.visibility = View.VISIBLE
        }else{
            binding.userImage.visibility = View.GONE
            binding.frameLayout.visibility = View.VISIBLE
        }
    }

    fun setLiveVisible(visible: Boolean) {
        if (visible){
            binding.imageView.visibility = View.VISIBLE
        }else{
            binding.imageView.visibility = View.INVISIBLE
        }
    }

    var videoRunning = false

    /**
     * Picks the styling from its own isLocal argument, not from the local field.
     */
    fun bindUser(userDetails: User, isLocal: Boolean) {
        user = userDetails
        if (isLocal) {
            binding.cardView.setCardBackgroundColor(resources.getColor(R.color.gray_636363))
            // A user named Kim is labelled "Kim (You)".
            binding.nameText.text = "${userDetails.name} (You)"
        } else {
            binding.nameText.text = user.name
        }
        binding.userImage.bindUser(user, 50, false)
        // Removes any click listener from the avatar's card so tapping it does nothing.
        binding.userImage.binding.cardView.setOnClickListener(null)
    }

    override fun onClick(v: View?) {

    }

    /**
     * Creates the component manager on the first call and reuses it afterwards.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Called (posted) once the tile has been re-added and laid out: the video surface is put back
     * in its z-order (the local tile floats over the remote one) and laid out again.
     */
    fun bind() {
        // Only the local tile's surface is a media overlay, drawn above the remote video surface.
        surfaceView.setZOrderMediaOverlay(local)
        surfaceView.requestLayout()
    }

    fun setSurfaceBg(appColor: Int) {
        binding.cardView.setCardBackgroundColor(appColor)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
