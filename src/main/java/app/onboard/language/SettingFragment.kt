/*
 * Builds the settings screen and sends each row registered in onCreateView through one click
 * handler that compares view ids. Rows open web pages, rate or share the app, write a support
 * email, start a delayed logout, or show the extension-code sheet. onCreateView must run first: it
 * inflates the binding, makes this fragment the listener of each row, and hides the profile and
 * logout rows when the stored login flag is false. Login state and user data come from USER_PREF,
 * and the web page language comes from PERSIST_PREF.
 */
package app.onboard.language

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.BaseActivity
import app.databinding.DetailScreenBinding
import app.utils.AnalyticsFacade
import app.utils.AnalyticsLogger
import app.utils.rateApp
import app.utils.setClickListener
import app.utils.shareApp
import app.utils.show
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.feed.data.models.User
import data.json.JsonMapper
import deeplink.DeepLinkHandler
import v4.AppContextHolder

class SettingFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; onClick reads it for the logout progress bar, so it is only valid once
     * the view exists.
     */
    lateinit var binding: DetailScreenBinding

    /**
     * Ids are matched in an if/else chain; a null view or an unmatched id does nothing.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.update_profile_txt) {
            DeepLinkHandler.openUrl("https://www.partner.example/edit-profile")
        } else if (view?.id == R.id.rate_app_txt) {
            rateApp(requireContext())
        } else if (view?.id == R.id.contact_company_txt) {

            val context = requireContext()
            //Contact company
            val intent = Intent(Intent.ACTION_SEND)
            // The address comes from a string resource and is wrapped in an array, the form
            // EXTRA_EMAIL takes.
            val emailList = arrayOf(context.getString(R.string.contact_email))
            intent.type = "plain/text"
            intent.putExtra(Intent.EXTRA_EMAIL, emailList)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Acme App Support")

            // The stored user is JSON under user_object; a missing or empty entry leaves
            // userObject null.
            val preferences = AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
            val userData = preferences.getString("user_object", "")

            val userObject = if (userData.isNullOrEmpty()) {
                null
            } else {
                JsonMapper.fromJson(userData, User::class.java)
            }

            val userEmail = userObject


            val emailContent = StringBuilder()
            // With no stored user the body stays empty; otherwise it reads, e.g., "User Id: 42", a
            // blank line, a prompt, then a rule the user types under.
            if (userEmail != null) {
                emailContent.apply {
                    append("User Id: ")
                    append(userEmail.userId)
                    append("\n\n")
                    append("Please type below this line\n")
                    append("______________________________")
                }
            }
            intent.putExtra(Intent.EXTRA_TEXT, emailContent.toString())
            // Limits the send to the Gmail package; if the launch finds no activity, the catch
            // below shows a short toast instead.
            intent.setPackage("com.google.android.gm")

            try {
                context.startActivity(Intent.createChooser(intent, "Send us email"))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(context, "No Email client found!!", Toast.LENGTH_SHORT).show()
            }
        } else if (view?.id == R.id.refer_friends_txt) {
            // The share event is logged before the share sheet opens.
            eventTracker.logEvent(
                "share_settings"
            )
            shareApp(requireContext())
        } else if (view?.id == R.id.logout_txt) {
            // Shown now and hidden by nothing in this handler, so it stays up until logout takes
            // over.
            val progressBar = binding.progressBar
            progressBar.show()
            eventTracker.logEvent(
                "logout"
            )

            val handler = Handler(Looper.getMainLooper())
            // Logout runs 3000 ms later on the main thread; the host activity is taken at click
            // time, so a later detach of the fragment does not affect it.
            val hostActivity = requireActivity()
            handler.postDelayed({ AuthManager.getInstance().logout(hostActivity) }, 3000)

        } else if (view?.id == R.id.terms_conditions) {
            DeepLinkHandler.openUrl("https://acme.example/terms-and-conditions")
        } else if (view?.id == R.id.privacyPolicy) {
            // The path uses the saved language code, default "en"; e.g. a stored "fr" opens
            // .../fr/privacy-policy.
            DeepLinkHandler.openUrl("https://acme.example/" + requireActivity().getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE).getString("SELECTED_LANGUAGE_KEY", "en")!! + "/privacy-policy")
        } else if (view?.id == R.id.back_button) {
            activity?.onBackPressed()
        } else if (view?.id == R.id.chromeExtension) {
            AnalyticsFacade.instance.track("chrome_auth_check")
            val extensionBottomSheet = ExtensionCodeBottomSheet()
                // Uses the fragment manager of the activity held in AppContextHolder rather than
                // this fragment's own, with an empty tag; that activity must be a BaseActivity or
                // the cast throws.
                extensionBottomSheet.show((AppContextHolder.activityContext as BaseActivity).supportFragmentManager, "")
        } else if (view?.id == R.id.faq) {
            AnalyticsFacade.instance.track("faq_clicked_android")
            // Same language-prefixed path as the privacy policy, ending in /faq.
            DeepLinkHandler.openUrl("https://acme.example/" + requireActivity().getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE).getString("SELECTED_LANGUAGE_KEY", "en")!! + "/faq")
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DetailScreenBinding.inflate(inflater, container, false)

        // Every row shares this fragment as listener, so a new row needs both a registration here
        // and a branch in onClick.
        binding.updateProfileTxt.setClickListener(this)
        binding.rateAppTxt.setClickListener(this)

        binding.contactCompanyTxt.setClickListener(this)
        binding.logoutTxt.setClickListener(this)

        binding.termsConditions.setClickListener(this)
        binding.backButton.setClickListener(this)
        binding.referFriendsTxt.setClickListener(this)
        binding.privacyPolicy.setClickListener(this)
        binding.chromeExtension.setClickListener(this)
        binding.faq.setClickListener(this)

        val sharedPreferences =
            requireContext().getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
        val isLoggedIn = sharedPreferences.getBoolean("PREF_IS_USER_LOGIN", false)
        // Logged in shows both rows and leaves the divider as inflated; logged out hides both rows
        // and the divider.
        if (isLoggedIn) {
            binding.updateProfileTxt.visibility = View.VISIBLE
            binding.logoutTxt.visibility = View.VISIBLE
        } else {
            binding.updateProfileTxt.visibility = View.GONE
            binding.logoutTxt.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }

        // Header is the app_version string, a space, then a fixed version number.
        binding.headerText.text = getString(R.string.app_version).plus(" ").plus("1.3.4")

        val context = requireContext()
        // Remote splash text wins when the config and its value exist; otherwise the new_gen_app
        // string is used.
        binding.ratingText.text = AppContextHolder.appConfig?.splashText ?: context.getString(
            R.string.new_gen_app
        )

        // The rootScroll view from the binding becomes this fragment's view.
        return binding.rootScroll

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getFragmentName(): String {
        return "SettingFragment"
    }
}
