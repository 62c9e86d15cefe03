/*
 * Renders a user's profile card as a LinearLayout, shown either as a feed item or on a profile
 * screen. The host calls updateView with a config. That call stores the config and the user,
 * subscribes to ProfileUpdateViewModel.updateEvents when the user is the signed-in one, runs
 * bindViews to set texts, backgrounds and visibility, and then points the card's tappable views at
 * onClick. bindViews and onClick both read the shared config, user and cardInFeed fields. The
 * observer re-runs bindViews on each update event until onDetachedFromWindow removes it. onClick
 * dispatches on the tapped view's id to calling, maps, follower lists, sharing, opening a profile
 * and unblocking, and several of these add a fragment to the current activity.
 */
package app.feed.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.base.BaseActivity
import com.android.zero.R
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.feed.data.models.GradientColour
import com.android.zero.feed.data.models.User
import com.android.zero.feed.data.models.UserData
import com.android.zero.feed.domain.data.ProfileWidgetViewConfig
import com.android.zero.feed.domain.data.UserListArgument
import com.android.zero.profile.ProfileFragment
import com.android.zero.profile.ProfileUpdateViewModel
import com.google.gson.Gson
import app.databinding.FeedItemBinding2
import kotlinx.coroutines.Dispatchers
import feed.helper.WidgetHelper.loadImage
import kotlinx.coroutines.CoroutineScope
import feed.listener.WidgetListener
import org.json.JSONObject
import app.onboard.language.ProfileShareFragment
import feed.ui.JsonUtils as UserListFragment
import app.utils.SlideDirection
import app.utils.UserActions
import app.utils.addFragment
import app.utils.applyGradient
import app.utils.createBackground
import app.utils.createGradientDrawable
import app.utils.gone
import app.utils.hide
import app.utils.isCurrentUser
import app.utils.pxToDp
import app.utils.setClickListener
import app.utils.show
import app.utils.showLongToast
import app.utils.viewDpToPx
import app.utils.visible
import v4.AppContextHolder as ApplicationContext

class ProfileCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, null), WidgetView<ProfileWidgetViewConfig, WidgetListener>, View.OnClickListener {

    /**
     * Wraps the inflated item_profile_card root; it is assigned once in init, and every bind step
     * goes through it.
     */
    private val binding: FeedItemBinding2

    /**
     * Set by updateView; bindViews reads its typeInt to choose feed mode.
     */
    var config: ProfileWidgetViewConfig? = null
    /**
     * Set by updateView from the config; bindViews returns early and most onClick branches do
     * nothing or throw via !! while it is null.
     */
    var user: User? = null
    /**
     * Recomputed at the start of each bindViews, so onClick always sees the mode from the latest
     * bind.
     */
    var cardInFeed = false // denotes if it's in feed or profile screen

    /**
     * Assigned only when the card shows the current user, so every removal first checks
     * isInitialized.
     */
    lateinit var observer: Observer<String?> // profile update observer (the events also carry null)

    /**
     * These getters run findViewById on every access instead of caching the view; the !! throws if
     * the layout lacks the id.
     */
    private val networkTitle: TextView get() = findViewById<TextView>(R.id.networkTitle)!!
    private val networkDes: TextView get() = findViewById<TextView>(R.id.networkDes)!!
    private val rootLayout: View get() = findViewById<View>(R.id.rootLayout)!!
    private val selfVisitingCardLayoutInstruction: View get() = findViewById<View>(R.id.selfVisitingCardLayoutInstruction)!!

    /**
     * Inflates with attachToRoot false and then adds the root itself, so the layout becomes this
     * view's only child; binding is a val and must be assigned here.
     */
    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val root = LayoutInflater.from(context).inflate(R.layout.item_profile_card, this, false)
        addView(root)
        binding = FeedItemBinding2.bind(root)
    }

    /**
     * Rebuilds the whole card from the stored user and config on each call, so it is safe to call
     * again from the update observer; it changes nothing when user is null.
     */
    fun bindViews() {
        val user = this.user ?: return

        // Feed mode holds only when the config's typeInt is 112; a null config gives false.
        cardInFeed = config?.typeInt == 112

        binding.addressLayout.background = createBackground(
            R.color.grey_story_caption, pxToDp(60f), pxToDp(3f), R.color.grey_story_caption, context
        )

        binding.shareProfile.background = createBackground(R.color.purple_very_light, pxToDp(40f), 0, 0, context)

        binding.editProfile.background = createBackground(R.color.orange_text_color, pxToDp(60f), 0, 0, context)

        binding.profileMyCallLink.background = createBackground(R.color.blue_bar, pxToDp(60f), 0, 0, context)

        binding.network.background = createBackground(R.color.orange_light_v2, pxToDp(150f), 0, 0, context)

        binding.liveLayout.hide()

        user.let {

            binding.biggerCallButton.background = createBackground(
                0, viewDpToPx(150f), 0, 0, context, "#65C466", "#65C466"
            )

            val isLive = user.isLive
            val connectionCount = user.connectionCount

            if (connectionCount > 0) {
                binding.network.show()
            } else {
                binding.network.hide()
            }

            // The visiting card gets the feed flag, so it can lay itself out differently in the
            // feed and on the profile screen.
            binding.visitingCard.populate(user, cardInFeed, false)

            binding.network.apply {
                if (connectionCount > 0) {
                    visible()
                } else {
                    gone()
                }
            }

            // A null location and an empty displayLocation both hide the text.
            val displayLocation = user.location?.displayLocation
            if (!displayLocation.isNullOrEmpty()) {
                binding.locationText.text = displayLocation
            } else {
                binding.locationText.hide()
            }

            binding.name.text = user.name

            // Only a null bio hides the text; an empty string still makes bioText visible.
            user.bio?.let {
                binding.bioText.visibility = View.VISIBLE
                binding.bioText.text = it
            } ?: run {
                binding.bioText.visibility = View.GONE
            }

            // address is shown only outside the feed and when the user allows it
            if (!cardInFeed && !user.location?.completeAddress.isNullOrEmpty() && user.showMyAddress) {
                binding.addressLayout.show()
                binding.businessAddress.text = user.location?.completeAddress
                val coordinates = this.user?.location?.coordinates
                // The direction icon needs exactly two coordinates, the same pair that onClick
                // puts into the geo query.
                if (coordinates != null && coordinates.isNotEmpty() && coordinates.size == 2) {
                    binding.directionIcon.visibility = View.VISIBLE
                } else {
                    binding.directionIcon.visibility = View.GONE
                }
            } else {
                binding.addressLayout.hide()
                binding.directionIcon.visibility = View.GONE
            }

            binding.editProfile.setClickListener {
            }

            binding.profileMyCallLink.setClickListener {
            }
            // Binds the avatar at size 55; the live section below uses 60.
            binding.userImage.bindUser(user, 55, false)

            // call button
            binding.biggerCallButton.findViewById<TextView>(R.id.callText)!!.apply {
                // Label precedence is currentReason, then live, then the plain call text; for
                // example, a live user with currentReason "Q&A" shows "Q&A".
                var buttonText = context.getString(R.string.call)

                if (user.isLive) {
                    buttonText = context.getString(R.string.join_live)
                }
                if (!user.currentReason.isNullOrEmpty()) {
                    buttonText = user.currentReason!!
                }
                text = buttonText
            }

            // set show call button
            if (user.cUrl.isNullOrEmpty() && (user.phoneNumber.isNullOrEmpty() || !user.allowContact)) {
                binding.callIcon.visibility = View.GONE
                binding.biggerCallButton.hide()
            } else {
                binding.callIcon.visibility = View.VISIBLE
                binding.biggerCallButton.show()
            }

            // Reset on every bind, so the hint shows only when the self branch below turns it on
            // again.
            selfVisitingCardLayoutInstruction.hide()
            // Self branch: shows the self-profile controls instead of the connect buttons and uses
            // first-person network texts.
            if (isCurrentUser(context, user.userId)) {
                binding.selfProfile.visibility = View.VISIBLE
                binding.biggerButtonLayout.hide()
                binding.connectButton.hide()
                binding.network.text = context.getString(R.string.people_in_your_network).format(connectionCount)
                networkTitle.text = context.getString(R.string.your_network)
                networkDes.text = context.getString(R.string.your_network_description)

                // if bio and audio, or address and contact, are missing, show the hint
                if ((user.bio.isNullOrBlank() && user.audioMedia == null || !user.showMyAddress && (!user.allowContact)) && cardInFeed) {
                    selfVisitingCardLayoutInstruction.show()
                }

                // The current user's card gets an orange background in the feed and the standard
                // profile background elsewhere.
                if (cardInFeed) {
                    rootLayout.background = createBackground(
                        R.color.orange_light, pxToDp(0f), pxToDp(0f), 0, context
                    )
                } else {
                    rootLayout.background = createBackground(
                        R.color.profile_background_color, pxToDp(0f), pxToDp(0f), R.color.white, context
                    )
                }

            } else {

                rootLayout.background = createBackground(
                    R.color.profile_background_color, pxToDp(0f), pxToDp(0f), R.color.white, context
                )

                binding.biggerButtonLayout.show()
                // WordUtils.capitalize uppercases the first letter of each word, so "first last"
                // becomes "First Last" in the title.
                networkTitle.text = context.getString(R.string.other_shuru_network).format(WordUtils.capitalize(user.name))
                networkDes.text = context.getString(R.string.netowrk_des_other)
                binding.biggerConnectButton.show()
                // The last two flags are both !cardInFeed, so they are true only on the profile
                // screen.
                binding.biggerConnectButton.bind(user, false, !cardInFeed, !cardInFeed)

                if (cardInFeed) {
                    if (user.followed) {

                    }
                }

                binding.selfProfile.hide()
                binding.connectButton.show()
                // The small connect button gets the feed flag itself, while the bigger one above
                // gets its negation.
                binding.connectButton.bind(user, cardInFeed, !cardInFeed, false)

                binding.network.text = context.getString(R.string.people_in_network).format(connectionCount)

                // The live section is built only for another user who is live; otherwise it is
                // hidden and its animation stopped.
                if (isLive) {

                    binding.liveLayout.show()

                    this.user?.let { liveUser ->
                        binding.liveLayout.show()
                        binding.liveUserName.text = context.getString(R.string.user_is_live).format(liveUser.firstName)
                        if (!liveUser.currentReason.isNullOrEmpty()) {
                            binding.liveTopicName.show()
                            // Shown only when a currentReason exists, the same value that may
                            // already label the call button.
                            binding.liveTopicName.text = "${liveUser.currentReason}"
                        } else {
                            binding.liveTopicName.hide()
                        }
                        binding.liveUserName.applyGradient(GradientColour("#FF2C2C", "#FF6E1D"))
                        binding.liveUserImage.bindUser(liveUser, 60, false)
                        binding.liveUserImage.bindUser(liveUser, 60, false)
                    }

                    binding.liveButton.background = createBackground(
                        R.color.black, viewDpToPx(20f), viewDpToPx(1f), 0, context
                    )

                    // Four x/y corner pairs: the first two and last two values are rounded at
                    // 10dp, and the middle two corners are square.
                    val radii = floatArrayOf(
                        viewDpToPx(10f).toFloat(),
                        viewDpToPx(10f).toFloat(),
                        0f,
                        0f,
                        0f,
                        0f,
                        viewDpToPx(10f).toFloat(),
                        viewDpToPx(10f).toFloat()
                    )
                    binding.liveImageFrame.background = createGradientDrawable(
                        R.color.black, 0, radii, 0, 0, context, null, null
                    )

                    binding.liveLayout.background = createBackground(
                        R.color.orange_FFDCCD, viewDpToPx(10f), context = context
                    )

                    binding.liveJoinImage.loadImage("https://media.example/logo/live-v2.gif")
                    // The animation plays while live and is cancelled in the else branch, so a
                    // view rebound for a user who is not live stops animating.
                    binding.isLiveAnimationView.playAnimation()
                } else {
                    binding.liveLayout.hide()
                    binding.isLiveAnimationView.cancelAnimation()
                }
            }
        }

        // These hides run after the user block on every bind, so these six views end hidden
        // whatever that block set.
        binding.shareProfile.hide()
        binding.userImage.hide()
        binding.name.hide()
        binding.bioText.hide()
        binding.addressLayout.hide()
        binding.locationText.hide()

        // Resets the audio player on each bind, so no playback state carries over to the next
        // bind.
        binding.audioPlayerProfile.reset()

        // Outside the feed the network card shows and the small connect button hides; in the feed
        // the network card, call icon and connect button all hide.
        if (!cardInFeed) {
            binding.connectButton.hide()
            binding.networkCard.show()

            if (!isCurrentUser(context, user.userId)) {
                binding.callIcon.hide()
            }
        } else {
            binding.networkCard.hide()
            binding.callIcon.hide()
            binding.connectButton.hide()
        }

        // Runs after both branches, so callIcon ends hidden in every mode.
        binding.callIcon.hide()

        // blocked user
        if (user.isBlocked && !cardInFeed) {
            binding.blockedUserUI.card.show()
            binding.biggerButtonLayout.hide()
            binding.networkCard.hide()
        }

        // unblock button
        binding.blockedUserUI.unblockBtn.background = createBackground(
            R.color.orange_text_color, pxToDp(60f), 0, 0, context
        )
    }

    /**
     * The view!! throws on a null view; each branch is chosen by the tapped view's id, which
     * matches the listeners set in updateView.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            // Builds a JSON payload from the user's fields and then starts the call through
            // UserActions.callUser; any exception, including the one from user!! when user is
            // null, is caught and ignored.
            R.id.call_icon, R.id.biggerCallButton -> {
                try {
                    val jsonObject = JSONObject()
                    user?.let {
                        jsonObject.put("toCall", Gson().toJson(UserData(
                            it.imageUrl,
                            it.name,
                            it.userId,
                            it.bio,
                            it.location,
                            it.profession
                        )))
                    }

                    UserActions.callUser(context, user!!)

                } catch (e: Exception) {

                }
            }
            R.id.businessAddress, R.id.direction_icon -> {
                // A missing location or missing coordinates give an empty array, and the size
                // check then skips the map; coordinates [12.5, 77.5] build the URI
                // geo:0,0?q=12.5,77.5.
                val coordinates: DoubleArray = user?.location?.coordinates ?: doubleArrayOf()
                if (coordinates.size >= 2) {
                    try {
                        val geoUri = Uri.parse("geo:0,0?q=" + coordinates[0] + "," + coordinates[1])
                        val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)
                        context.startActivity(mapIntent)
                    } catch (ex: Exception) {
                        // If no activity can handle the geo intent, the exception is caught and a
                        // toast is shown instead.
                        showLongToast(context, context.getString(R.string.unable_to_launch_map))
                        ex.printStackTrace()
                    }
                }
            }
            // Opens a two-tab list, with following first and followers second, each with its own
            // count and a path keyed by userId; the subtitles switch to second-person texts when
            // the user is the signed-in one.
            R.id.network -> {
                user?.let {
                    val followingText = context.getString(R.string.following_one_word_translitrate)
                    val followersText = context.getString(R.string.followers)
                    var followingText2 = context.getString(R.string.other_following).format(it.name)
                    var followersText2 = context.getString(R.string.other_followers).format(it.name)
                    if (isCurrentUser(context, it.userId)) {
                        followingText2 = context.getString(R.string.you_are_following)
                        followersText2 = context.getString(R.string.your_followers)
                    }
                    val followingTab = UserListArgument.TabArguments(
                        followingText,
                        it.followingCount,
                        "/v1/user/${it.userId}/following",
                        followingText2
                    )
                    val followersTab = UserListArgument.TabArguments(
                        followersText,
                        it.followersCount,
                        "/v1/user/${it.userId}/followers",
                        followersText2
                    )

                    val arrayList = ArrayList<UserListArgument.TabArguments>()
                    arrayList.add(followingTab)
                    arrayList.add(followersTab)
                    val arg = UserListArgument(it.userId, arrayList, false)

                    // Casts the holder's activityContext to BaseActivity; any other type throws
                    // ClassCastException and the list does not open.
                    val activity = ApplicationContext.activityContext as BaseActivity
                    activity.supportFragmentManager.addFragment(
                        UserListFragment.newInstance(arg),
                        android.R.id.content,
                        true,
                        false,
                        SlideDirection.BOTTOM_TO_TOP
                    )
                }
            }
            // This branch and forwardIcon both open the same share fragment; user!! throws if no
            // user is bound.
            R.id.share_profile -> {
                val activity = ApplicationContext.activityContext as BaseActivity
                activity.supportFragmentManager.addFragment(
                    ProfileShareFragment.newInstance(user!!),
                    android.R.id.content,
                    true,
                    false
                )
            }
            // Opens the full profile only from the feed; on the profile screen the tap does
            // nothing.
            R.id.visitingCard -> {
                if (cardInFeed) {
                    val activity = ApplicationContext.activityContext as BaseActivity
                    activity.supportFragmentManager.addFragment(
                        ProfileFragment.newInstance(user!!.userId),
                        android.R.id.content,
                        true,
                        false
                    )
                }
            }
            R.id.forwardIcon -> {
                // open profile Share Frag
                val activity = ApplicationContext.activityContext as BaseActivity
                activity.supportFragmentManager.addFragment(
                    ProfileShareFragment.newInstance(user!!),
                    android.R.id.content,
                    true,
                    false
                )
            }
            R.id.unblockBtn -> {
                // Each tap creates a fresh IO scope for the block dialog, and nothing here cancels
                // it.
                val scope = CoroutineScope(kotlinx.coroutines.Job() + Dispatchers.IO)
                UserActions.showBlockDialog(
                    context,
                    user?.userId!!,
                    scope,
                    false
                ) {

                }
            }
            // Tapping the live button or the live section starts a call the same way as the call
            // button, without the JSON payload.
            R.id.liveButton, R.id.liveLayout -> {
                UserActions.callUser(context, user!!)
            }
        }
    }

    /**
     * An observer added with observeForever has no lifecycle owner, so it must be removed here or
     * it keeps calling bindViews on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stop listening for updates
        if (::observer.isInitialized) {
            ProfileUpdateViewModel.updateEvents.removeObserver(observer)
        }
    }

    /**
     * Order matters: config and user must be set before bindViews reads them, and the listeners
     * are attached on every call so a reused view keeps working.
     */
    override fun updateView(widgetConfig: ProfileWidgetViewConfig) {
        config = widgetConfig
        user = widgetConfig.profileWidgetDataConfig?.user

        // Listen for profile updates
        if (isCurrentUser(context, user?.userId)) {
            // Removes the earlier observer before replacing it, so reusing the view for the
            // current user never registers two.
            if (::observer.isInitialized) {
                ProfileUpdateViewModel.updateEvents.removeObserver(observer)
            }
            // Ignores the event value and rebinds from the stored user field, which this observer
            // does not reload.
            observer = Observer { bindViews() }

            ProfileUpdateViewModel.updateEvents.observeForever(observer)
        }

        bindViews()

        // click listeners
        binding.callIcon.setOnClickListener(this@ProfileCardView)
        binding.biggerCallButton.setOnClickListener(this@ProfileCardView)
        binding.businessAddress.setOnClickListener(this@ProfileCardView)
        binding.directionIcon.setOnClickListener(this@ProfileCardView)
        binding.network.setOnClickListener(this@ProfileCardView)
        binding.shareProfile.setOnClickListener(this@ProfileCardView)
        binding.visitingCard.setOnClickListener(this@ProfileCardView)
        binding.forwardIcon.setOnClickListener(this@ProfileCardView)
        binding.liveButton.setOnClickListener(this@ProfileCardView)
        binding.liveLayout.setOnClickListener(this@ProfileCardView)
        binding.blockedUserUI.unblockBtn.setOnClickListener(this@ProfileCardView)
    }

    override fun updateViewWithPayload(widgetConfig: ProfileWidgetViewConfig, payload: Any?) {
    }

    override fun updateListener(listener: WidgetListener) {
    }

    companion object {
        const val NO_VALUE = 0
    }
}
