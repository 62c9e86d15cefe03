/*
 * Shows a feed card with two actions, going live and creating a meeting, each gated on the stored
 * login flag. updateView installs this view as the click listener of both buttons and paints their
 * backgrounds, so taps do nothing until it has run. onClick branches on the tapped view's id.
 * Either way, a logged-out user gets a login bottom sheet. A logged-in user either has the go-live
 * link handed to the deep-link handler or gets a new meeting-creation fragment slid up over the
 * activity content.
 */
package app.feed.widget

import app.utils.LoginNavigator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.base.BaseActivity
import app.common.callbacks.GenericBottomSheet
import databinding.CreatePostCardBinding
import app.media.ui.CreateMeetingFragment
import app.utils.AnalyticsFacade
import app.utils.AppPreferences
import app.utils.SlideDirection
import app.utils.createBackground
import app.utils.showFragment
import app.utils.viewDpToPx
import com.android.zero.R
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.CreatePostViewConfig
import com.android.zero.feed.domain.data.WidgetViewConfig
import deeplink.DeepLinkHandler
import feed.listener.WidgetListener
import v4.AppContextHolder

class CreatePostCardView: LinearLayout,  WidgetView<WidgetViewConfig, WidgetListener>,
    View.OnClickListener {

    private var b: CreatePostCardBinding

    /**
     * Inflates the card layout unattached, adds it as the only child and binds to it; the card
     * fills the parent's width and wraps its content's height.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, null) {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )



        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.create_post_card, this, false)
        addView(root)
        b = CreatePostCardBinding.bind(root)


    }

    /**
     * Ids other than goLive and createMeeting match neither branch, so the tap does nothing.
     */
    override fun onClick(v: View?) {
        // A null view fails here before any branch is taken
        if(v?.id!! == R.id.goLive)
        {
            AnalyticsFacade.instance.track("live_go_clicked")


            val preferences = context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
            // This branch reads the flag through the view's own context; a missing flag reads as
            // false, meaning logged out.
            var isLogin = preferences.getBoolean("PREF_IS_USER_LOGIN", false)

            if(!isLogin)
            {
                GenericBottomSheet.newInstance(
                    context.getString(R.string.login_title),
                    positiveText = context.getString(R.string.login_positive_text),
                    callback = object : GenericBottomSheet.Callback {
                        override fun oPositiveClick() {
                            // Only the positive button starts login; the negative callback is
                            // empty.
                            LoginNavigator.startLoginActivity(
                                context, (AppContextHolder.activityContext as BaseActivity), null
                            )
                        }

                        override fun oNegativeClick() {

                        }
                    }
                ).show((AppContextHolder.activityContext as BaseActivity).supportFragmentManager, "GenericBottomSheet")
            }
            else
            {
                // Reached only by a logged-in user; the link is handed to the deep-link handler
                // rather than loaded here.
                DeepLinkHandler.openUrl("https://www.app.example/golive")
            }


        }

        else if(v?.id==R.id.createMeeting)
        {
            AnalyticsFacade.instance.track("create_meeting_licked")

            val preferences = AppContextHolder.activityContext.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
            // Here the flag is read through the activity context held by AppContextHolder; a
            // missing flag again means logged out.
            var isLogin = preferences.getBoolean("PREF_IS_USER_LOGIN", false)

            if(!isLogin)
            {
                GenericBottomSheet.newInstance(
                    context.getString(R.string.login_title),
                    positiveText = context.getString(R.string.login_positive_text),
                    callback = object : GenericBottomSheet.Callback {
                        override fun oPositiveClick() {
                            LoginNavigator.startLoginActivity(
                                context, (AppContextHolder.activityContext as BaseActivity), null
                            )

                        }

                        override fun oNegativeClick() {

                        }
                    }
                ).show((AppContextHolder.activityContext as BaseActivity).supportFragmentManager, "GenericBottomSheet")
            }
            else
            {
                // A new fragment is shown on each tap, on the back stack so that its close (back)
                // pops it alone.
                val meetingCreationFragment = CreateMeetingFragment()
                (AppContextHolder.activityContext as BaseActivity).supportFragmentManager.showFragment(meetingCreationFragment, android.R.id.content,true, addToBackStack = true, slideDirection = SlideDirection.BOTTOM_TO_TOP)
            }
        }
    }

    override fun updateView(config: WidgetViewConfig) {
        // Any config that is not a CreatePostViewConfig throws ClassCastException here.
        config as CreatePostViewConfig
        // Listeners are set again on each update; setting one replaces the previous listener, so
        // repeated updates do not stack handlers.
        b.createMeeting.setOnClickListener(this)
        b.goLive.setOnClickListener(this)


        val userImageUrl = AppPreferences.getUserImageUrl(context)
        val userName = AppPreferences.getUserName(context)
        val userId = AppPreferences.getUid(context)

        var userImage = User(null, userName, userId ?: "", userImageUrl)



        // Go-live gets a background built from two hex colours, while create-meeting uses one
        // colour resource; both pass the same 20 and 2 dp sizes.
        b.goLive.background = createBackground(0, viewDpToPx(this, 20f), viewDpToPx(this, 2f), 0, context, "#FF2C2C", "#FF6E1D")

        b.createMeeting.background = createBackground(R.color.blue_1A76D6, viewDpToPx(this, 20f), viewDpToPx(this, 2f), 0, context)


    }


    /**
     * Payload updates only check the config type and leave the card unchanged.
     */
    override fun updateViewWithPayload(config: WidgetViewConfig, payload: Any?) {
        config as CreatePostViewConfig
    }

    override fun updateListener(widgetListener: WidgetListener) {

    }
}
