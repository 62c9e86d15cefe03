/*
 * Routes one View.OnClickListener implementation to several unrelated screens. The integer kind
 * selects a when branch, which casts target to the screen type for that kind and runs that
 * screen's action inside its scope. Kinds 0 to 5 each map to one fixed type, and every other value
 * falls through to the ExtensionCodeBottomSheet branch. A target that doesn't match its kind
 * throws ClassCastException only when the click happens, not when the listener is built.
 */
package share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.android.zero.R
import com.android.zero.feed.presentation.fragment.MapsFragment
import com.android.zero.feed.presentation.views.StoryInfoView
import com.android.zero.onboard.ui.LoginActivity
import com.android.zero.web.WebActivity
import feed.ui.ImageSlidePageFragment
import app.onboard.language.ExtensionCodeBottomSheet
import app.onboard.language.LanguageSelectionFragment
import app.utils.UserActions
import app.utils.AnalyticsFacade
import v4.AppContextHolder

// Shared click handler: [kind] picks which screen's action runs on [target].
class DispatchingClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 copies the link to the clipboard with a leading newline, shows a toast and
            // logs an event. When config.linkUrl is null, nothing happens.
            0 -> (target as ShareBottomSheetFragment).run {
                config.linkUrl?.let { callLink ->
                    val clip = ClipData.newPlainText("Call Link", "\n$callLink")
                    val clipboard: ClipboardManager = AppContextHolder.context
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(AppContextHolder.context, AppContextHolder.context.resources.getText(R.string.link_copied), Toast.LENGTH_SHORT).show()
                    AnalyticsFacade.logEvent("call_link_mcopy")
                }
            }
            1 -> (target as ImageSlidePageFragment).run {
                requireActivity().onBackPressed()
            }
            2 -> (target as MapsFragment).run {
                // Toggles the sheet: any state other than collapsed collapses it, and a collapsed
                // sheet expands.
                if (!bottomSheetBehavior.isCollapsed()) {
                    bottomSheetBehavior.collapse()
                } else {
                    bottomSheetBehavior.expand()
                }
            }
            3 -> (target as StoryInfoView).run {
                // Throws NullPointerException when data or its userData is null, since
                // data?.userData then yields null before the !!.
                UserActions.callUser(context, widgetConfig.mediaPostWidgetDataConfig.data?.userData!!)
            }
            4 -> (target as LoginActivity).run {
                // Runs the submit button's own click handling first. It then hides the keyboard
                // using the first OTP field's window token, and leaves the button disabled and
                // tinted.
                binding.submitButton.performClick()
                val otpView: EditText = binding.motionLayout.rootView.findViewById<EditText>(R.id.tv_otp_1)!!
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(otpView.windowToken, 0)
                binding.submitButton.isEnabled = false
                binding.submitButton.setColorFilter(resources.getColor(R.color.common_google_signin_btn_text_dark_disabled))
            }
            5 -> (target as LanguageSelectionFragment).run {
                // The path segment is the selected language code, or "hi" when none is selected.
                // Naming WebActivity explicitly makes the intent open inside the app.
                requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://app.example/${selectedLanguage?.languageCode ?: "hi"}/privacy-policy"),
                        activity,
                        WebActivity::class.java
                    )
                )
            }
            else -> (target as ExtensionCodeBottomSheet).run {
                // Reached for every kind outside 0 to 5.
                initViews()
            }
        }
    }
}
