/*
 * Language picker screen. onViewCreated marks the stored language, wires the list, back, policy
 * and confirm views, and hands confirmation to LanguageConfirmClickListener. The choice lives in
 * selectedLanguage, which row taps change and the confirm handler reads. navigateNext decides
 * where to go, based on the onboarding flag in the arguments.
 */
package app.onboard.language

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.common.callbacks.ClickDispatcher
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.creation.models.LanguageModel
import com.android.zero.onboard.ui.LoginActivity
import share.DispatchingClickListener

/**
 * Language picker (change_language_fragment): a list of languages, confirm, back and the privacy
 * link. Written from its callers: `newInstance(args)` with "asd34mns_1" (true when reached from
 * onboarding), the fields LanguageConfirmClickListener reads (`selectedLanguage`, `navigateNext`),
 * ClickDispatcher's back branch and DispatchingClickListener kind 5 (privacy policy).
 */
class LanguageSelectionFragment : BaseFragment() {

    @JvmField
    var selectedLanguage: LanguageModel? = null

    /**
     * Read afresh on each access; missing arguments count as false.
     */
    private val fromOnboarding: Boolean
        get() = arguments?.getBoolean("asd34mns_1", false) ?: false

    override fun getFragmentName(): String = "LanguageSelectionFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.change_language_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to "en" when nothing is stored. A stored "hi" selects Hindi; any other unknown
        // code leaves nothing checked.
        val current = requireContext().getSharedPreferences("PERSIST_PREF", android.content.Context.MODE_PRIVATE)
            .getString("SELECTED_LANGUAGE_KEY", "en")
        selectedLanguage = LANGUAGES.firstOrNull { it.languageCode == current }
        // Each of these ids must exist in the layout, or the non-null assertion throws.
        view.findViewById<RecyclerView>(R.id.language_selection_rv)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LanguageAdapter()
        }
        view.findViewById<View>(R.id.back_button)!!.apply {
            // Hidden during onboarding, so the only way on is confirming.
            visibility = if (fromOnboarding) View.GONE else View.VISIBLE
            setOnClickListener(ClickDispatcher(this@LanguageSelectionFragment, 3))
        }
        view.findViewById<View>(R.id.acceptPolicy)!!.setOnClickListener(DispatchingClickListener(this, 5))
        view.findViewById<View>(R.id.confirm_language)!!
            .setOnClickListener(LanguageConfirmClickListener(this, requireContext().applicationContext, fromOnboarding))
    }

    /** The language stays as it was: onboarding goes on to the call hub or login, settings go back. */
    fun navigateNext() {
        // A detached fragment does nothing.
        val activity = activity ?: return
        if (fromOnboarding) {
            // After AuthManager.logout clears USER_PREF, this flag reads false and the user is
            // sent to login.
            val loggedIn = activity.getSharedPreferences("USER_PREF", android.content.Context.MODE_PRIVATE)
                .getBoolean("PREF_IS_USER_LOGIN", false)
            startActivity(Intent(activity, if (loggedIn) CallCallActivity::class.java else LoginActivity::class.java))
            // Finishing removes the picker, so back does not return to it.
            activity.finish()
        } else {
            // Outside onboarding, the screen simply goes back.
            activity.onBackPressed()
        }
    }

    /**
     * Adapter over the fixed language list with one plain row type.
     */
    private inner class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_language_selection, parent, false)
            ) {}

        override fun getItemCount(): Int = LANGUAGES.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val language = LANGUAGES[position]
            holder.itemView.findViewById<TextView>(R.id.language_name)!!.text = language.languageName
            holder.itemView.findViewById<ImageView>(R.id.language_selection_iv)!!.visibility =
                if (language == selectedLanguage) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                selectedLanguage = language
                // Redraws every row so the old check mark clears and the new one shows.
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /** Read by the Java click handlers as a static field (View.VISIBLE). */
        const val VISIBLE = View.VISIBLE

        /** The languages offered: English and Hindi (the privacy link's default, "hi"). */
        private val LANGUAGES = listOf(LanguageModel("English", "en"), LanguageModel("हिन्दी", "hi"))

        @JvmStatic
        fun newInstance(args: Bundle): LanguageSelectionFragment =
            LanguageSelectionFragment().apply { arguments = args }
    }
}
