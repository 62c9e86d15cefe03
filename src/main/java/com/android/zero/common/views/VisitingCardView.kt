/*
 * Renders a User as a visiting card: populate fills the name, photo, profession, address, phone,
 * bio and audio player, and shows or hides each one. It also stores the user that the click
 * handlers read later. onClick and onMenuItemClick use the lateinit user, so populate must run
 * before any click is handled. Tapping the photo opens a full-screen preview, the phone number
 * opens the dialer and the direction icon opens a maps route. The menu button shows a popup whose
 * report item passes the user id and this view's IO scope to AppInstallChecker.openItem.
 */
package com.android.zero.common.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.transition.Slide
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import com.android.zero.R
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.creation.ui.ExtendedExoPlayerView
import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.data.models.User
import player.MediaPlayerManager
import com.android.zero.feed.domain.data.ImagePreviewArgument
import app.databinding.StoryItemBinding3
import kotlinx.coroutines.CoroutineScope
import feed.ui.ImagePreviewFragment
import app.utils.AppPreferences
import app.utils.AppInstallChecker
import app.utils.FeedItemType
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.pxToDp
import app.utils.pxToSp
import app.utils.show
import v4.AppContextHolder as ApplicationContext
import kotlin.math.abs

/**
 * Acts as its own click and popup-menu listener, so every wired view lands in onClick and is told
 * apart there by its id.
 */
class VisitingCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0),
    View.OnClickListener,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Set by populate; any click handler that runs before populate throws on reading it.
     */
    lateinit var user: User
    var binding: StoryItemBinding3
    /**
     * Color resources that populate picks the card background from; there are six entries, so
     * valid indexes run 0 to 5.
     */
    private val backgroundColors = intArrayOf(R.color.following_color, R.color.purple_shade_one, R.color.purple_pink_one, R.color.purple_green_light, R.color.red_light, R.color.red_light_two)
    /**
     * Runs on the IO dispatcher and is handed to AppInstallChecker.openItem when a report is
     * chosen; nothing in this class cancels its Job.
     */
    private val scope = CoroutineScope(kotlinx.coroutines.Job().plus(kotlinx.coroutines.Dispatchers.IO))


    init {

        // Inflates into this view itself, so the binding below finds the children already attached
        // here.
        LayoutInflater.from(context).inflate(R.layout.visiting_card_layout, this)
        binding = StoryItemBinding3.bind(this as View)

        // The click listeners are wired only inside this block, so a card built with null attrs
        // has none of them set.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.VisitingCardView, 0, 0)
            typedArray.getFloat(0, 1f)

            binding.storyImage.setOnClickListener(this)
            binding.menuOption.setOnClickListener(this)
            binding.phoneNumber.setOnClickListener(this)
            // Nullable lookup: when the layout has no direction_icon, nothing is wired for it.
            findViewById<View>(R.id.direction_icon)?.setOnClickListener(this)
        }
    }

    /**
     * isAvatarLocked goes straight to the avatar binding, and showBottom decides whether
     * bottomContainer is shown. Later blocks overwrite earlier ones for the same view, so the
     * order of the blocks decides what is finally visible.
     */
    fun populate(user: User, isAvatarLocked: Boolean, showBottom: Boolean) {
        this.user = user
        val myUserId = AppPreferences.getUid(context)
        val key = myUserId
        // The key is the viewer's own uid, not the shown user's, so one viewer gets the same color
        // on every card. For example, a hashCode of -7 gives abs 7, and 7 % 6 = 1 picks
        // purple_shade_one.
        val colorIndex = abs(key.hashCode()) % backgroundColors.size

        binding.card.background = createBackground(backgroundColors[colorIndex], pxToDp(60f), pxToDp(0f), 0, context)
        binding.profession.background = createBackground(0, pxToDp(150f), pxToDp(15f), R.color.white, context)

        // First pass: true only when contact, address and profession are all absent and a photo
        // exists. The second pass further down tests for no photo instead and sets infoLevel2 and
        // displayLocation again.
        var isSingleCard = !user.allowContact && !user.showMyAddress && user.profession.isNullOrEmpty() && !user.imageUrl.isNullOrEmpty()
        if (isSingleCard ){
            binding.infoLevel2.show()
            binding.addressNumber.visibility = GONE
            binding.displayLocation.show()
        } else {
            binding.addressNumber.show()
        }

        binding.userName.text = WordUtils.capitalize(user.name, ' ')
        // image is null whenever imageUrl is null, and the branch below uses that to hide the
        // photo column.
        val image = user.imageUrl?.let {
            binding.userLayout.show()
            val params = binding.addressNumber.layoutParams as LinearLayout.LayoutParams
            // With a photo, addressNumber shares its row at weight 0.75 and is aligned to the
            // start; without one it takes the full weight of 1.
            params.weight = 0.75f
            binding.addressNumber.layoutParams = params
            binding.addressNumber.gravity = Gravity.START
            binding.storyImage.bindUser(user, dpToPx(60f), isAvatarLocked)
        }

        if (image == null) {
            binding.userLayout.visibility = GONE
            val params = binding.addressNumber.layoutParams as LinearLayout.LayoutParams
            params.weight = 1f
            binding.addressNumber.layoutParams = params
            binding.addressNumber.layoutParams = params
        }

        binding.addressLayout.show()
        // Starts as the short location; it is swapped for completeAddress only when the user
        // shares their address.
        var displayLocation = user.location?.displayLocation
        binding.displayLocation.text = user.location?.displayLocation

        if (user.showMyAddress) {
            displayLocation = user.location?.completeAddress
        }
        // Three outcomes. A shared full address is shown and the short label hides. With only a
        // short location, the address block hides when there is neither contact nor profession,
        // and otherwise the short label hides. With no location, the address block hides.
        if (!displayLocation.isNullOrEmpty() && user.showMyAddress) {
            binding.completeAddress.text = displayLocation
            binding.addressLayout.show()
            binding.displayLocation.visibility = View.GONE
        } else if (!displayLocation.isNullOrEmpty()) {
            if (!user.allowContact && user.profession.isNullOrEmpty()) {
                binding.addressLayout.visibility = View.GONE
            } else {
                binding.displayLocation.visibility = View.GONE
            }
        } else {
            binding.addressLayout.visibility = View.GONE
        }
        // Also covers a user who shares their address but has no completeAddress.
        if (displayLocation.isNullOrEmpty()) {
            binding.displayLocation.visibility = View.GONE
        }

        // Second pass, this time for a card with no photo. Such a card drops the second info row,
        // sets the name to 68 (52 otherwise) and pins userDetails to the card's top and bottom.
        isSingleCard = !user.allowContact && !user.showMyAddress && user.profession.isNullOrEmpty() && user.imageUrl.isNullOrEmpty()
        if (isSingleCard) {
            binding.infoLevel2.visibility = View.GONE
            binding.userName.textSize = 68f.pxToSp()
            val infoLayout = binding.userDetails
            val params = infoLayout.layoutParams as LayoutParams
            params.topToTop = binding.card.id
            params.bottomToBottom = binding.card.id
            infoLayout.layoutParams = params
            // Shows the short location again, even if a block above hid it, whenever it has text.
            val locationStr = user.location?.displayLocation
            if (!locationStr.isNullOrEmpty()){
                binding.displayLocation.show()
            }
        } else {
            binding.infoLevel2.show()
            binding.userName.textSize = 52f.pxToSp()
        }

        binding.bottomText.text = user.bio

        // The number is shown only when allowContact is set; onClick dials the same raw value.
        if (user.allowContact) {
            binding.phoneNumber.show()
            binding.phoneNumber.text = user.phoneNumber
        } else {
            binding.phoneNumber.visibility = View.GONE
        }

        val desiredProfession = user.profession
        if (!desiredProfession.isNullOrEmpty()) {
            binding.profession.show()
            binding.profession.text = WordUtils.capitalize(user.profession)
        } else {
            binding.profession.visibility = View.GONE
        }

        // With an audio item, the player is reset, given the item's duration (0 when null) and a
        // listener on its play button. Without an item, the player is cleared.
        val item = user.audioItem
        val player = binding.visitingCardPlayer
        if (item != null) {
            player.reset()
            player.setDummyInitialDuration(item.duration ?: 0)
            player.playButton.setOnClickListener(app.common.callbacks.CardClickListener(this, player, item, 0))
        } else {
            player.clear()
        }
        // Runs after the audio setup, so when showBottom is true the player is cleared again.
        if (showBottom) {
            binding.bottomContainer.show()
            binding.visitingCardPlayer.clear()
        } else binding.bottomContainer.visibility = GONE
    }

    override fun onClick(v: View?) {
        // Ids here must match views wired to this listener in init: image, menu, number and
        // directions.
        when (v!!.id) {

            R.id.phoneNumber -> {
                try {
                    // fromParts builds a tel: URI. ACTION_DIAL only fills the dialer and does not
                    // place the call, and any failure, such as no app to handle it, is dropped.
                    val uri: Uri = Uri.fromParts("tel", user.phoneNumber, null)
                    val intent = Intent(Intent.ACTION_DIAL,uri)
                    context.startActivity(intent)
                } catch (ignored: Exception) { }
            }
            R.id.businessAddress,R.id.direction_icon -> {
                // Does nothing when the location or its coordinates are missing; at least two entries
                // are needed, read as first and second values of the query.
                val coOrdinates = user?.location?.coordinates ?: return
                if (coOrdinates.size >= 2) {
                    try {
                        // The first and second values go into the query in stored order: for
                        // example, [12.9, 77.6] gives query=12.9,77.6.
                        val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&query=${coOrdinates[0]},${coOrdinates[1]}")
                        val googleMapsIntent = Intent(Intent.ACTION_VIEW, uri)
                        if(context.packageManager != null){
                            context.startActivity(googleMapsIntent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Opens a preview only when both imageUrl and imageAsMediaItem are non-null. The
            // fragment slides in from the right and out to the left over 300 ms each, and is
            // placed over android.R.id.content with the action bar hidden and the bottom bar kept.
            R.id.story_image -> {
                user.imageUrl?.let {
                    val media = user.imageAsMediaItem
                    media?.let {
                        val frag = ImagePreviewFragment.newInstance(
                            ImagePreviewArgument(0, it, null, false)
                        )
                        val enterSlide = Slide(Gravity.RIGHT)
                        enterSlide.setDuration(300)
                        frag.enterTransition = enterSlide

                        val exitSlide = Slide(Gravity.LEFT)
                        exitSlide.setDuration(300)
                        frag.exitTransition = exitSlide
                        // The cast requires ApplicationContext.activityContext to be a
                        // BaseActivity and throws otherwise.
                        AppInstallChecker.showFragment(
                            (ApplicationContext.activityContext as BaseActivity).supportFragmentManager,
                            frag,
                            android.R.id.content,
                            hideActionBar = true,
                            hideBottomBar = false
                        )
                    }
                }
            }
            R.id.menu_option -> {
                // Anchored on the menu button; a choice is routed back to onMenuItemClick.
                val popupMenu = PopupMenu(context, binding.menuOption)
                popupMenu.setOnMenuItemClickListener(this)
                popupMenu.inflate(R.menu.report_abuse_action)
                popupMenu.show()
            }
        }
    }

    /**
     * Returns true, meaning handled, only for report_abuse; every other item returns false.
     * Casting context to Activity requires this view to be inflated with an Activity context.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.report_abuse -> {
                AppInstallChecker.openItem(context as Activity, FeedItemType.user, user.userId ,scope)
                true
            }
            else -> false
        }
    }

    /**
     * Wraps one player and its audio item; id is the item's audio path, or an empty string when it
     * has none.
     */
    inner class CardClickListener(private val player: ExtendedExoPlayerView, private val item: MediaItem) {
        val id: String
            get() = this.item.audioPath ?: ""

        fun toggleMute() {
        }

        fun barVisibility(visibility: Int) {
        }

        /**
         * Progress hook: total becomes the player's max and progress its current position;
         * percentageProgress is not read.
         */
        fun barUpdate(progress: Int, total: Int, percentageProgress: Float) {
            player.setMax(total)
            player.setCurrentPosition(progress)
        }

        fun canPerformClick(): Boolean {
            return true
        }

        /**
         * Reads the play state from the button's tag: only a Boolean true counts as playing. When
         * stopped, it shows loading and plays the audio path through the shared
         * MediaPlayerManager, returning early if the path is null. When playing, it pauses the
         * manager and calls player.dummy().
         */
        fun onMediaClick(buttonView: View) {
            var isPlaying = false
            if (buttonView is ImageView) {
                if (buttonView.tag is Boolean) {
                    isPlaying = buttonView.tag as Boolean
                }
            }
            if (!isPlaying) {
                player.loading()
                MediaPlayerManager.getInstance(context).play(player, item.audioPath ?: return)
            } else {
                    MediaPlayerManager.getInstance(context).pause()
                    player.dummy()
            }
        }

        /**
         * Passes the item to the player with an empty first callback and a second callback that
         * calls dummy; playerHandler is not read.
         */
        fun onPlay(item: MediaItem?, playerHandler: Any?) {
            player.play(
                item,
                { },
                {
                    player.dummy()
                }
            )
        }

        fun onPlayPause(e: Exception?) {
        }
    }

}
