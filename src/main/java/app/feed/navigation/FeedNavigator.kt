/*
 * Opens feed screens and dialogs for a fragment hosted in an activity. Adding a comment depends on
 * a stored login flag: logged-in users get a post sheet that slides up over the content view, and
 * everyone else gets a bottom sheet that offers login or a switch to the profile tab. A post feed
 * is built as a list argument and added with slide transitions. Reporting abuse shows a
 * single-choice dialog and passes the user's choice to a callback. On confirm it sends the report
 * in the given lifecycle scope and toasts the server's message.
 */
package app.feed.navigation

import android.app.AlertDialog
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.transition.Slide
import androidx.transition.Transition
import app.base.BaseActivity
import app.base.BaseFragment
import app.common.callbacks.GenericBottomSheet
import app.feed.reaction.ReactionController
import app.navigation.NavigationHost
import app.network.BaseRemoteDataSource
import v4.AppContextHolder
import app.utils.AppInstallChecker
import app.utils.FeedItemType as ReportAbuseType
import app.utils.SlideDirection
import app.utils.LoginNavigator
import com.android.zero.R
import com.android.zero.common.base.data.Request
import com.android.zero.creation.ui.PostFragmentV2
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import com.google.gson.JsonObject

class FeedNavigator(
        val baseActivity: BaseActivity,
        private val fragment: BaseFragment
) {

    fun openAddCommentSheet(argument: AddCommentArgument) {
        val context = baseActivity.baseContext
        val preferences = context.getSharedPreferences("USER_PREF", android.content.Context.MODE_PRIVATE)

        // The flag is read from the private "USER_PREF" preferences, and a missing key counts as
        // logged out.
        if (preferences.getBoolean("PREF_IS_USER_LOGIN", false)) {
            // Requires the fragment to be a ListFeedFragment, because the cast throws for any
            // other type.
            val addCommentBottomSheetFragment =
                PostFragmentV2.newInstance(fragment as ListFeedFragment, argument)
            // Uses the fragment manager of the activity held by AppContextHolder, not
            // baseActivity, and adds the sheet over android.R.id.content sliding bottom to top.
            AppInstallChecker.addFragment(
                    (AppContextHolder.activityContext as BaseActivity).supportFragmentManager,
                    addCommentBottomSheetFragment, android.R.id.content, true, false, SlideDirection.BOTTOM_TO_TOP)
        } else {
            GenericBottomSheet.Factory.newInstance(
                context.getString(R.string.login_title),
                null,
                context.getString(R.string.login_positive_text),
                context.getString(R.string.login_negative_text),
                object : GenericBottomSheet.Callback {
                    // Switches to the profile tab only when the activity implements
                    // NavigationHost, and otherwise does nothing.
                    override fun oNegativeClick() {
                        when (baseActivity) {
                            is NavigationHost -> {
                                baseActivity.selectTab(R.id.navigation_profile)
                            }
                            else -> {
                            }
                        }
                    }

                    override fun oPositiveClick() {
                        // Starts login with the same activity passed in both the first and second
                        // positions.
                        baseActivity?.let { LoginNavigator.startLoginActivity(it, it, null) }
                    }

                }
            ).show(baseActivity.supportFragmentManager, "GenericBottomSheet")
        }
    }

    fun openPostFeed(
            channelId: String?,
            mute: Boolean,
            fromDetailPage: Boolean,
            postId: String? = null,
            openAddPostSheet: Boolean
    ) {
        // For example, channelId "42" gives "v1/post/42", and a null channelId becomes the text
        // "v1/post/null" through the string template.
        val feedUrl = "v1/post/$channelId";
        // mute is passed as isForProfile, fromDetailPage as scrollToComments and openAddPostSheet
        // as openReplyPopup, with orientation type 2.
        val argument = FeedListArgument(
                request = Request(feedUrl),
                listOrientationType = 2,
                isForProfile = mute,
                scrollToComments = fromDetailPage,
                scrollToPost = postId,
                openReplyPopup = openAddPostSheet
        )

        val transitionFragment = ListFeedFragment.newInstance(argument)

        // The fragment enters sliding from the right and exits toward the left, each transition
        // lasting 300 ms.
        val enterTransition: Transition = Slide(Gravity.RIGHT)
        enterTransition.duration = 300
        transitionFragment.enterTransition = enterTransition

        val returnTransition = Slide(Gravity.LEFT)
        returnTransition.duration = 300
        transitionFragment.exitTransition = returnTransition

        // No slide direction is passed here, so the movement comes from the transitions set on the
        // fragment.
        AppInstallChecker.addFragment(
            baseActivity.supportFragmentManager, transitionFragment,
            android.R.id.content, false, false, null
        )
    }

    fun openReportAbuseDialog(
            type: ReportAbuseType,
            id: String,
            feedViewDataListener: ReactionController,
            scope: LifecycleCoroutineScope,
            parentId: String,
            postId: String,
            block: (Boolean) -> Unit
    ) {
        // User reports use a user-specific list of reasons, and every other type uses the general
        // list.
        val list: Array<String> = when (type) {
            ReportAbuseType.user -> baseActivity.getResources().getStringArray(R.array.report_abuse_message_user_specific)
            else -> baseActivity.getResources().getStringArray(R.array.report_abuse_message)
        }
        // Holds the reason tapped last, and stays empty if the user confirms without picking one,
        // in which case the empty string is sent.
        var selectedItem = ""

        // Passing -1 to setSingleChoiceItems leaves no reason preselected.
        AlertDialog.Builder(baseActivity)
                .setTitle(baseActivity.getResources().getString(R.string.report_reason))
                .setSingleChoiceItems(list,
                        -1
                ) { _, which -> selectedItem = list[which] }
                .setNegativeButton(R.string.cancel) { reportAbuseDialog, _ ->
                    reportAbuseDialog?.dismiss()
                    block.invoke(false)
                }
                .setPositiveButton(R.string.okay) { reportAbuseDialog, _ ->
                    reportAbuseDialog?.dismiss()

                    // The callback receives true before the request starts, so the caller learns
                    // of the confirmation whatever the network result.
                    block.invoke(true)
                    // launchWhenResumed suspends the request until the lifecycle is at least
                    // resumed.
                    scope.launchWhenResumed {
                        val reportApi: JsonObject? = BaseRemoteDataSource.reportAbuse(
                                type, id, selectedItem, parentId, postId
                        )
                        // msg is null when the response or its "msg" field is missing.
                        val msg = reportApi?.get("msg")?.asString
                        Toast.makeText(baseActivity, msg, Toast.LENGTH_LONG).show()
                    }
                }
                .create()
                .show()

    }
}
