/*
 * Maps a deep-link key to an in-app screen, or to a web page for some keys. handleDeepLink first
 * turns rawType into a bare key by stripping "?" and the query text, then runs one branch per key.
 * Each branch either starts an activity, swaps a fragment into the current BaseActivity, or hands
 * the link to DeepLinkHandler. It returns true when the key was handled and false when the caller
 * should fall back; unknown keys give false. The "meeting" branch fills the shared StartLiveIntent
 * fields from the link's query before InLiveActivity.start, and several branches read the stored
 * user from the "USER_PREF" preferences.
 */
package deeplink

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.net.toUri
import com.android.shuru.live.beforelive.data.MeetingTypes
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.inlive.data.UserMetaData
import com.android.shuru.live.inlive.data.userColor
import com.android.shuru.live.util.ShuruReceiverAudioOnly
import com.android.shuru.live.util.getQueryParamValue
import com.android.zero.HomeActivity
import com.android.zero.R
import com.android.zero.call.MyCallLinkFragment
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.callcall.ui.RecentCallFragment
import com.android.zero.common.base.data.Request
import com.android.zero.creation.ui.PostFragmentV2
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import com.android.zero.feed.presentation.fragment.MapsFragment
import com.android.zero.live.beforelive.presentation.GoLiveActivity
import com.android.zero.live.beforelive.presentation.LiveLandingActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import com.android.zero.people.PeopleTabFragment
import com.android.zero.profile.ProfileFragment
import com.android.zero.ui.notifications.NotificationsFragment
import com.android.zero.vaccination.VaccinationFragment
import com.google.gson.Gson
import app.utils.AnalyticsFacade
import app.utils.SlideDirection
import app.utils.UserActions
import app.utils.replaceFragment
import app.utils.replaceFragmentFull
import app.utils.replaceFragmentInView
import app.live.coroutines.LiveCallFragment
import app.serial.support.JsonSupport
import app.base.BaseActivity
import data.json.JsonMapper
import feed.ui.ReferralFragment
import app.onboard.language.LanguageSelectionFragment
import app.onboard.language.EditProfileFragment
import app.onboard.language.SettingFragment
import app.onboard.language.ProfileShareFragment
import v4.AppContextHolder
import app.utils.LoginNavigator
import app.routing.BaseRouter

/**
 * Handles UI navigation for deep links.
 * Routes to the matching fragments and
 * handles native/WebView fallback decisions.
 */
object DeepLinkRouter : BaseRouter() {

    /**
     * Returns true for any known key, even when the branch shows nothing, such as "call" with no
     * linkId or "c" with a null link. It returns false for an unknown key, for "live" with the
     * native flag off, and for a "post" link with too few path segments.
     */
    fun handleDeepLink(deepLink: String?, rawType: String?): Boolean {
        // The current activity must be a BaseActivity; the cast throws otherwise, before any key
        // is looked at.
        val activity = AppContextHolder.activityContext as BaseActivity
        val querryPC = extractQuery(deepLink)
        // Removes every "?" and then every occurrence of the query text, so only the key should be
        // left to match. For example, rawType "post?type=comment" with query text "type=comment"
        // becomes "post". A null rawType stays null and falls to the else branch.
        val keyNew = rawType?.replace("?", "")?.replace(querryPC, "")
        when (keyNew) {
            "golive" -> {
                (AppContextHolder.activityContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    "meeting",
                    101
                )
                // With the native flag on, the app's own go-live screen opens; otherwise the web
                // page. deepLink must be non-null there or the double-bang throws.
                if (LiveCallHelper.nativeEnabled) {
                    activity.startActivity(Intent(activity, GoLiveActivity::class.java))
                } else {
                    DeepLinkHandler.openInTrustedWebActivity(deepLink!!)
                }
                return true
            }
            "live" -> {
                // A user's live link (…/live/<handle>) lands on the native landing screen when the
                // flag is on; otherwise it is left to the web fallback.
                if (!LiveCallHelper.nativeEnabled) return false
                activity.startActivity(Intent(activity, LiveLandingActivity::class.java).setData(deepLink?.toUri()))
                return true
            }
            "visiting-card" -> {
                // Needs a stored "user_object" JSON, because the user!! below throws when the
                // preference is missing or empty.
                val sharedPreferences: SharedPreferences =
                    AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
                val userJson = sharedPreferences.getString("user_object", "")
                val user: User? = if (userJson.isNullOrEmpty()) null else JsonMapper.gson.fromJson(userJson, User::class.java)
                val fragmentManager = (AppContextHolder.activityContext as BaseActivity).supportFragmentManager
                // This branch has no return of its own, so it reaches the final return true after
                // the switch.
                fragmentManager.replaceFragment(ProfileShareFragment.newInstance(user!!), android.R.id.content, true, false)
            }
            "home" -> {
                // Only HomeActivity has its back stack cleared before DeepLinkHandler routes the
                // link again with both extra arguments null.
                if (activity is HomeActivity) {
                    DeepLinkHandler.clearBackStack()
                }
                DeepLinkHandler.routeDeepLink(activity, deepLink, null, null)
                return true
            }
            "my-links" -> {
                // Inside CallCallActivity the existing tab is selected rather than a new fragment
                // being stacked. The analytics event below is sent on both paths.
                if (activity is CallCallActivity) {
                    activity.goToTab(R.id.myLinks)
                } else {
                    activity.supportFragmentManager.replaceFragment(MyCallLinkFragment(), android.R.id.content, true)
                }
                AnalyticsFacade.instance.track("my_link_tab_android")
                return true
            }
            "myCallLink" -> {
                val fragmentManager = (AppContextHolder.activityContext as BaseActivity).supportFragmentManager
                fragmentManager.replaceFragmentFull(MyCallLinkFragment(), android.R.id.content, true, true, 0, 0, false)
                return true
            }
            "myCallLogs" -> {
                // Same split as "my-links": CallCallActivity switches to its recents tab, and any
                // other activity gets a RecentCallFragment.
                if (activity is CallCallActivity) {
                    activity.goToTab(R.id.recents)
                } else {
                    activity.supportFragmentManager.replaceFragment(RecentCallFragment(), android.R.id.content, true)
                }
                return true
            }
            "notifications" -> {
                (activity as BaseActivity).supportFragmentManager
                    .replaceFragment(NotificationsFragment(), android.R.id.content)
                return true
            }
            "edit-profile" -> {
                activity.supportFragmentManager.replaceFragment(EditProfileFragment(), android.R.id.content, true, slideDirection = SlideDirection.LEFT_TO_RIGHT)
                return true
            }
            "settings" -> {
                activity.supportFragmentManager.replaceFragment(SettingFragment(), android.R.id.content, true, slideDirection = SlideDirection.LEFT_TO_RIGHT)
                return true
            }
            "call" -> {
                if (LiveCallHelper.nativeEnabled) {
                    // A missing linkId, or a null link, adds no fragment, but the branch still
                    // reports the link as handled.
                    val linkId = deepLink?.let { it.getQueryParamValue("linkId") }
                    if (linkId != null) {
                        activity.supportFragmentManager.replaceFragment(
                            LiveCallFragment.newInstance(callId = linkId),
                            android.R.id.content,
                            true
                        )
                    }
                } else {
                    DeepLinkHandler.openInTrustedWebActivity(deepLink!!)
                }
                return true
            }
            "c" -> {
                // The whole link string, not a parsed id, is passed to
                // LiveCallFragment.newInstance.
                if (deepLink != null) {
                    activity.supportFragmentManager.replaceFragment(
                        LiveCallFragment.newInstance(deepLink),
                        android.R.id.content,
                        true
                    )
                }
                return true
            }
            "meeting" -> {
                val uri = Uri.parse(deepLink)
                val callType = uri.getQueryParameter("type")
                // The native path runs only when the flag is on and type=call. Every other meeting
                // link opens on the web, and the "meeting" notification with id 101 is cancelled,
                // as "golive" also does.
                if (LiveCallHelper.nativeEnabled && callType == "call") {
                    val roomId = DeepLinkHandler.extractId(deepLink)
                    val hmsRoomId = uri.getQueryParameter("roomTPId")
                    val callerId = uri.getQueryParameter("from")
                    // The call's only participant is the "from" caller. The parameter must be
                    // present or the !! throws.
                    val from = arrayListOf(callerId!!)
                    val ctx = AppContextHolder.context
                    val p: SharedPreferences = ctx.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
                    val userJson = p.getString("user_object", "")
                    val user = if (userJson.isNullOrEmpty()) null else JsonMapper.gson.fromJson(userJson, User::class.java)
                    val userMetaData = UserMetaData(
                        user?.name,
                        user?.imageUrl,
                        user?.profession,
                        user?.location?.displayLocation,
                        userColor
                    )
                    val metaData: String = Gson().toJson(userMetaData)
                    Log.i("TAG", "handleDeepLink: roomId: $roomId, hmsId: $hmsRoomId, callerId: $callerId")
                    // StartLiveIntent fields are written directly rather than sent as intent
                    // extras. All of them are set before InLiveActivity.start is called below.
                    StartLiveIntent.roomId = roomId!!
                    StartLiveIntent.msRoomId = hmsRoomId!!
                    StartLiveIntent.rolesTypes = ShuruReceiverAudioOnly
                    StartLiveIntent.liveSelfUser = LiveCallHelper.createSelfUser()
                    StartLiveIntent.participants = from
                    StartLiveIntent.meetingTypes = MeetingTypes.Companion.CALL
                    StartLiveIntent.isOpen = false
                    StartLiveIntent.metaData = metaData
                    // With no isVideoCall parameter, StartLiveIntent.isVideoCall is not assigned
                    // and keeps its earlier value. The match is case-sensitive, so "true" gives
                    // true and "TRUE" gives false.
                    if(uri.getQueryParameter("isVideoCall") != null)
                        StartLiveIntent.isVideoCall = uri.getQueryParameter("isVideoCall").equals("true")
                    InLiveActivity.start(AppContextHolder.activityContext as Activity)
                } else {
                    DeepLinkHandler.openInTrustedWebActivity(deepLink!!)
                    (AppContextHolder.activityContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                        "meeting",
                        101
                    )
                }
                return true
            }
            "feed" -> {
                val listFeedFragment = ListFeedFragment.newInstance(
                    FeedListArgument(request = Request(try {
                        val uri = Uri.parse(deepLink)
                        uri.path + "?" + uri.query
                    } catch (e: Exception) {
                        null
                    }),
                    listOrientationType = 1,
                    openReplyPopup = false)
                )
                // The feed list goes into the current activity's home_root_view, not into
                // android.R.id.content as in most other branches.
                activity.supportFragmentManager.replaceFragmentInView(
                    listFeedFragment,
                    activity.findViewById<View>(R.id.home_root_view),
                    addToStack = true,
                    replaceFragment = true
                )
                return true
            }
            "post" -> {
                val uri = Uri.parse(deepLink)
                // At least two path segments are needed. "/post/123" has ["post", "123"] and goes
                // on, while "/post" returns false so the caller can fall back.
                if (uri.pathSegments.size < 2) {
                    return false
                }
                val postId = DeepLinkHandler.extractId(deepLink)
                var url = JsonSupport.run { "v1/post/$postId".appendQueryParameter(querryPC) }
                // Collapses a doubled "?" left by appending the query. For example,
                // "v1/post/7??type=comment" becomes "v1/post/7?type=comment".
                url = url.replace("??", "?")
                // Comments are scrolled to only when the built url contains "type=comment".
                val listFeedFragment = ListFeedFragment.newInstance(
                    FeedListArgument(request = Request(url),
                    listOrientationType = 2,
                    scrollToComments = url.contains("type=comment"),
                    openReplyPopup = false)
                )
                activity.supportFragmentManager.replaceFragment(listFeedFragment, android.R.id.content)
                return true
            }
            "profile" -> {
                var profileId: String? = null
                // Takes the second path segment when the first is "profile", so "/profile/abc"
                // gives "abc". "/profile" alone or an empty path throws an index error, which is
                // caught and gives null. A null profileId is still passed to
                // ProfileFragment.newInstance.
                profileId = try {
                    val uri = deepLink?.toUri()
                    if (uri?.pathSegments?.get(0) == "profile") {
                        uri.pathSegments[1]
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }

                val fragment = ProfileFragment.newInstance(profileId)
                activity.supportFragmentManager.replaceFragment(fragment, android.R.id.content)
                return true
            }
            "my-friends-on-shuru" -> {
                val fragmentManager = (AppContextHolder.activityContext as BaseActivity).supportFragmentManager
                fragmentManager.replaceFragment(
                    PeopleTabFragment(),
                    android.R.id.content,
                    true,
                    false
                )
            }
            "autobook" -> {
                // getBooleanQueryParameter returns false when "trigger" is missing or is "false"
                // or "0", and true for any other value. For example, trigger=1 gives true.
                val isNavigatedFromNotification =
                    Uri.parse(deepLink).getBooleanQueryParameter("trigger", false)
                val fragment = VaccinationFragment()
                val bundle = Bundle()
                bundle.putBoolean(VaccinationFragment.AUTO_BOOK_TRIGGER_KEY, isNavigatedFromNotification)
                fragment.arguments = bundle

                activity.supportFragmentManager.replaceFragment(fragment, android.R.id.content)
                return true
            }
            "rate-us" -> {
                UserActions.rateApp(activity)
                return true
            }
            "map" -> {
                val bundle = Bundle()
                // The "arg" key is present in the bundle but holds null.
                bundle.putParcelable("arg", null)
                val fragment = MapsFragment()
                fragment.arguments = bundle
                activity.supportFragmentManager.replaceFragment(fragment, android.R.id.content)
                return true
            }
            "create_post" -> {
                val sharedPreferences : SharedPreferences =
                    AppContextHolder.activityContext.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
                // When the login flag is false, the login activity is started instead of the post
                // composer. The branch still returns true.
                val isLogin = sharedPreferences.getBoolean("PREF_IS_USER_LOGIN",false)

                if (isLogin){
                    val fragment = PostFragmentV2.newInstance(null)
                    val fragmentManager = (AppContextHolder.activityContext as BaseActivity).supportFragmentManager
                    fragmentManager.replaceFragment(fragment, android.R.id.content, true, false, SlideDirection.BOTTOM_TO_TOP)
                } else {
                    // This local shadows the outer activity and is the raw activity context, cast
                    // to Activity for the login call.
                    val activity = AppContextHolder.activityContext
                    LoginNavigator.startLoginActivity(activity, activity as android.app.Activity, null)
                }

                return true
            }
            "referral" -> {
                val fragment = ReferralFragment()
                activity.supportFragmentManager.replaceFragment(fragment, android.R.id.content, true)
                return true
            }
            "language" -> {
                val bundle = Bundle()
                bundle.putBoolean("asd34mns_1", false)
                val fragment = LanguageSelectionFragment.newInstance(bundle)
                activity.supportFragmentManager.replaceFragment(fragment, android.R.id.content, true)
                return true
            }
            else -> return false
        }
        // Only "visiting-card" and "my-friends-on-shuru" reach here. All other branches return
        // early.
        return true
    }
}
