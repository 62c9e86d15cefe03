/*
 * Shows a user's visiting card and lets it be shared as an image with a short profile link, or
 * sent to a typed phone number through WhatsApp. newInstance stores the "user_args" and "uid"
 * arguments. onCreateView binds the views by hand, logs a view event and then calls initUI, which
 * reads those arguments. For the signed-in user, initUI reads the user from the "USER_PREF"
 * preferences instead of the arguments. onResume reruns initUI for that case so the card picks up
 * stored changes.
 */
package app.onboard.language

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.base.BaseActivity
import app.databinding.VisitingCardBinding
import app.utils.ShareArguments
import app.utils.ShareUtils
import app.utils.dpToPx
import app.utils.isCurrentUser
import app.utils.saveViewAsImage
import com.android.zero.R
import com.android.zero.feed.data.models.User
import data.json.JsonMapper
import deeplink.DeepLinkHandler
import app.base.BaseFragment
import app.utils.LoginNavigator
import app.utils.StringBuilderFactory
import v4.AppContextHolder

class ProfileShareFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so initUI and onClick must only run after the view has been
     * created.
     */
    private lateinit var binding: VisitingCardBinding
    /**
     * Set by initUI when the "uid" argument is the current user; it picks the share event name and
     * whether onResume rebuilds the card.
     */
    private var isSelfProfile = false


    /**
     * Fills the card from either the stored user or the parcelled user, then wires the click
     * listeners and the share callback; it is safe to call repeatedly because every step reassigns
     * the same views.
     */
    fun initUI() {
        var user = arguments?.getParcelable<User>("user_args")
        if (isCurrentUser(requireContext(), arguments?.getString("uid"))) {
            isSelfProfile = true
            val pref: SharedPreferences =
                AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
            // The empty default means a missing key takes the null branch instead of being parsed.
            val userJson: String? = pref.getString("user_object", "")
            user = if (userJson.isNullOrEmpty()) null else JsonMapper.fromJson(
                userJson,
                User::class.java
            )
        } else {
            // Only other people's cards get this label and lose the edit entry point.
            binding.nameText.text = getString(R.string.share_save)
            binding.changeDetails.visibility = View.GONE
        }
        binding.apply {
            titleText.text = user!!.name
            // 36 dp is converted to pixels for the story image size.
            val size = (36f).dpToPx()
            storyImage.bindUser(
                user!!, size, true
            )
            location.text = user?.location?.displayLocation
            // Hides the location row when displayLocation is null or empty, so no blank line is
            // left.
            if (user?.location?.displayLocation.isNullOrEmpty()) {
                location.visibility = View.GONE
            }
            headerText.text = user?.bio
            // The complete address is filled in only when the user opted to show it; otherwise
            // thirdLabel keeps whatever text it already has.
            if (user!!.showMyAddress) {
                thirdLabel.text = user?.location?.completeAddress
            }
            firstLabel.text = user?.phoneNumber
            visitingCard.populate(user!!, false, true)
            logoImage.setOnClickListener(this@ProfileShareFragment)
            changeDetails.setOnClickListener(this@ProfileShareFragment)
            countLabel.setOnClickListener(this@ProfileShareFragment)
            // Without write permission the tap only requests it with request code 101, and the
            // user must tap again after granting. With permission, a short profile link is made,
            // then the card is saved as an image, then sharing runs.
            shareView.onClickCallback = {
                if (ContextCompat.checkSelfPermission(
                        AppContextHolder.context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        AppContextHolder.activityContext as Activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101
                    )
                } else {
                    if (context != null)
                        ShareUtils.shareShortLink(requireContext(), LoginNavigator.getProfileUrl(user?.userId)) { link ->
                            (activity as BaseActivity?)?.saveViewAsImage(
                                binding.visitingCard
                            ) { uri ->
                                if (isAdded) {
                                    // These callbacks can return after the fragment is detached,
                                    // so nothing runs unless it is still added. The invite text
                                    // depends on whether the shown profile is the current user,
                                    // and the link goes on its own line.
                                    val text = "${
                                        if (isCurrentUser(requireContext(), user?.userId)) getString(R.string.invite_string) else getString(
                                            R.string.invite_string_other
                                        )
                                    }\n$link"
                                    // The text and saved image uri are stored on shareView before
                                    // it is clicked, so the click sees them.
                                    binding.shareView.shareArguments =
                                        ShareArguments(
                                            text,
                                            uri,
                                            true,
                                            false,
                                            true
                                        )
                                    // Separate event names distinguish sharing one's own card from
                                    // sharing someone else's.
                                    if (isSelfProfile) {
                                        eventTracker.logEvent(
                                            "self_card_share"
                                        )
                                    } else {
                                        eventTracker.logEvent(
                                            "other_card_share"
                                        )
                                    }
                                    // The inner lambdas name their parameters link and uri, so it
                                    // is the argument passed to onClickCallback; clicking it again
                                    // runs with the arguments just set.
                                    it.callOnClick()
                                }

                            }
                        }
                }
            }

        }
    }

    override fun getFragmentName(): String? {
        return "Profile Share"
    }

    /**
     * Dispatches on the clicked view's id; any other id does nothing.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.back_button) {
            requireActivity().onBackPressed()
        } else if (view?.id == R.id.change_details) {
            DeepLinkHandler.openUrl("https://www.profile-site.example/edit-profile")
        } else if (view?.id == R.id.sendButton) {
            // An empty number field does nothing. Otherwise, after the card image is saved, the
            // invite text is sent to the typed number with "+91" put in front.
            if (binding.numberToSend.text.isNotEmpty()) {
                (activity as BaseActivity?)?.saveViewAsImage(binding.visitingCard) { uri ->
                    val text =
                        "${getString(R.string.invite_string)} https://play.google.com/store/apps/details?id=com.example.app"
                    // The context may be gone by the time the save callback returns, and in that
                    // case nothing is sent.
                    context?.let {
                        ShareUtils.shareToWhatsapp(
                            it,
                            text,
                            StringBuilderFactory.newBuilder("+91").append(binding.numberToSend.text).toString()
                        )
                    }
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.profile_share_view, container, false)

        // Looks up a required child view and fails the same way generated view binding code does
        fun <T : View> bindChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments are positional, so they must follow the VisitingCardBinding constructor order;
        // any missing id throws with its resource name.
        binding = VisitingCardBinding(
            view as ConstraintLayout,
            bindChild(R.id.back_button),
            bindChild(R.id.bottom_container),
            bindChild(R.id.bottomText),
            bindChild(R.id.call_icon),
            bindChild(R.id.card),
            bindChild(R.id.change_details),
            bindChild(R.id.complete_address),
            bindChild(R.id.customShare),
            bindChild(R.id.des),
            bindChild(R.id.google_icon),
            bindChild(R.id.location),
            bindChild(R.id.numberToSend),
            bindChild(R.id.record_mic),
            bindChild(R.id.sendButton),
            bindChild(R.id.setting_toolbar),
            bindChild(R.id.story_image),
            bindChild(com.ralvovio.R.id.title),
            bindChild(R.id.title_setting),
            bindChild(R.id.user_details),
            bindChild(R.id.user_name),
            bindChild(R.id.visitingCard)
        )

        val user = arguments?.getParcelable<User>("user_args")
        // A view event is logged once for each view creation, separate from the share events
        // logged in initUI.
        if (isCurrentUser(requireContext(), arguments?.getString("uid"))) {
            eventTracker.logEvent(
                "self_card_view"
            )
        } else {
            eventTracker.logEvent(
                "other_card_view"
            )
        }
        // Must follow the binding assignment because initUI writes to binding's views.
        initUI()
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(user: User) = ProfileShareFragment().apply {
            arguments = Bundle().apply {
                putParcelable("user_args", user)
                putString("uid", user.userId)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only the own profile is rebuilt, because its data is read from preferences that may
        // change while the fragment is in the background.
        if (isSelfProfile) {
            initUI()
        }
    }
}
