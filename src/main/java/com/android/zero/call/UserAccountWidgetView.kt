/*
 * Shows one stored account as a row and switches the app to that account when it is tapped. The
 * constructor inflates the row and builds its binding. updateView binds the image, name and
 * profession-and-location text, and sets the click handler. The handler writes the token and user
 * into AppPreferences, shows a toast, starts the launch activity in a fresh task and then ends the
 * process, so the app comes back up under the new account. Payload and listener updates do
 * nothing.
 */
package com.android.zero.call

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.android.zero.R
import com.android.zero.feed.data.models.User
import app.databinding.StoryItemBinding
import feed.listener.WidgetListener
import app.utils.AppPreferences
import app.utils.showLongToast
import v4.AppContextHolder
import app.feed.widget.WidgetView

class UserAccountWidgetView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context!!, attrs, defStyleAttr), WidgetView<UserAccountsViewConfig, WidgetListener> {


    private var binding: StoryItemBinding

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.user_account_item,
            this,
            false
        )
        addView(view)
        // Rows span the full width of the parent and wrap their height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The inflated root is passed a second time as one of the bound views. A missing id throws
        // at once.
        binding = StoryItemBinding(
            view as ConstraintLayout,
            view.requireChildView(R.id.ivUserImage),
            view,
            view.requireChildView(R.id.tvUserDetail2),
            view.requireChildView(R.id.tvUserDetail1)
        )
    }

    // Finds a required child view, failing the same way a generated view binding does when it is missing
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(this.resources.getResourceName(id)))

    private fun formatUserDetails(config: UserAccountDataConfig) {
        val user = config.user
        binding.userImage.bindUser(user, 30, false)
        binding.titleText.text = user.name
        binding.subtitleText.text = user.coloredProfessionAndLocationText
        // The listener is replaced on every bind, so a reused row always switches to the account
        // it last showed.
        binding.rootLayout.setOnClickListener {
            onUserSwitchClick(config, this@UserAccountWidgetView, user, it)
        }
    }

    override fun updateView(widgetConfig: UserAccountsViewConfig) = formatUserDetails(widgetConfig.userAccountDataConfig)
    override fun updateViewWithPayload(config: UserAccountsViewConfig, payload: Any?) = Unit
    override fun updateListener(listener: WidgetListener) = Unit

    companion object {
        @JvmStatic
        fun onUserSwitchClick(
            config: UserAccountDataConfig,
            widget: UserAccountWidgetView,
            user: User,
            v: View
        ) {
            // The token and user are both stored before the restart below, because the process
            // exits at the end of this method.
            AppPreferences.setAuthToken(widget.context, config.authToken)
            AppPreferences.saveUser(widget.context, user, config.multiple)

            widget.context.showLongToast("User Switched")
            // Restart the app so it starts over with the switched account
            AppContextHolder.context.run {
                val packageManager: PackageManager = this.packageManager
                val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
                val componentName: ComponentName? = intent?.component
                // makeRestartActivityTask builds an intent that clears the existing task and
                // starts the launch activity at its root.
                val mainIntent: Intent = Intent.makeRestartActivityTask(componentName)
                this.startActivity(mainIntent)
                // Ending the process drops all in-memory state, so nothing cached for the old
                // account outlives the switch.
                Runtime.getRuntime().exit(0)
            }
        }
    }
}
