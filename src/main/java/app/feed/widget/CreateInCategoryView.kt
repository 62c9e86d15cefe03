/*
 * Shows a feed card that lets the current user start a post in one category. updateView casts the
 * config and stores its trigger config. It also wires the card's tap to onClick and shows the
 * user's stored picture and the trigger's title. A tap checks the stored login flag: a logged-out
 * user gets a login bottom sheet, and a logged-in user gets a post-creation fragment opened with
 * the stored category id. Taps do nothing until updateView has run, since it both installs the
 * listener and supplies the category.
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
import databinding.CreateInCategoryViewBinding
import app.utils.AnalyticsFacade
import app.utils.AppPreferences
import app.utils.SlideDirection
import app.utils.createBackground
import app.utils.showFragment
import app.utils.viewDpToPx
import com.android.zero.R
import com.android.zero.creation.ui.PostFragmentV2
import com.android.zero.feed.data.models.CreatePostTriggerConfig
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.CreatePostViewConfig
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener
import v4.AppContextHolder

class CreateInCategoryView : LinearLayout,  WidgetView<WidgetViewConfig, WidgetListener>,
    View.OnClickListener {

    private var b: CreateInCategoryViewBinding
    /**
     * Replaced on each updateView; while it is still null, onClick passes a null category id.
     */
    private var createPostTriggerConfig: CreatePostTriggerConfig? = null



    /**
     * Inflates the layout without attaching it, then adds it as the only child and binds to it, so
     * b is ready before any update call.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, null) {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )



        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.create_in_category_view, this, false)
        addView(root)
        b = CreateInCategoryViewBinding.bind(root)


    }

    override fun onClick(v: View?) {

        // Only the create button acts; the safe call turns a null view into a null id, which never
        // matches, so nothing happens.
        if(v?.id==R.id.createInCategory)
        {
            AnalyticsFacade.instance.track("create_meeting_licked")

            val preferences = AppContextHolder.activityContext.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
            // A missing preference reads as false, so a user with no stored flag is treated as
            // logged out.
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
                // The fragment is slid up over the activity content and, unlike the meeting flow,
                // is not added to the back stack.
                val postFragment = PostFragmentV2.newInstance(null,null,createPostTriggerConfig?.categoryId)
                (AppContextHolder.activityContext as BaseActivity).supportFragmentManager.showFragment(
                    postFragment,
                    android.R.id.content,
                    true, addToBackStack = false,
                    slideDirection = SlideDirection.BOTTOM_TO_TOP
                )
            }
        }
    }

    override fun updateView(config: WidgetViewConfig) {
        // Any config that is not a CreatePostViewConfig throws ClassCastException here.
        config as CreatePostViewConfig
        b.createInCategory.setOnClickListener(this)
        this.createPostTriggerConfig=config.createPostTriggerConfig

        val userImageUrl = AppPreferences.getUserImageUrl(context)
        val userName = AppPreferences.getUserName(context)
        val userId = AppPreferences.getUid(context)

        // A missing uid becomes an empty string so User still gets a non-null id.
        var userImage = User(null, userName, userId ?: "", userImageUrl)

        b.createLayout.background = createBackground(0, viewDpToPx(this, 20f), viewDpToPx(this, 1f), R.color.grey_333333, context)

        b.currentUserImage.bindUser(userImage, 32, true)
        b.createTitle.text=config.createPostTriggerConfig.title


    }


    /**
     * Payload updates only check the config type and leave the card unchanged.
     */
    override fun updateViewWithPayload(config: WidgetViewConfig, payload: Any?) {
        config as CreatePostViewConfig
    }

    /**
     * The listener is not kept; this view handles its own taps.
     */
    override fun updateListener(widgetListener: WidgetListener) {

    }
}
