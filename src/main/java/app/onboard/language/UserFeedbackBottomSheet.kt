/*
 * Shows a bottom sheet that asks a remotely configured feedback question and collects a typed
 * answer. Each time its view is created, it stores the current time and raises a shown counter in
 * PERSIST_PREF. The confirm button goes to CommentClickListener with the resolved question, and
 * FeedbackTextWatcher turns that button on and off as the input changes. Both helpers reach the
 * views through binding, so they need onCreateView to have run.
 */
package app.onboard.language

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.common.callbacks.CommentClickListener
import app.databinding.EditButtonBindingBase
import app.utils.RemoteConfigDefaults
import com.android.zero.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class UserFeedbackBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read by FeedbackTextWatcher and submitFeedback.
     */
    lateinit var binding: EditButtonBindingBase

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Set before the dialog is shown, so it opens fully expanded rather than peeking.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {


        binding = EditButtonBindingBase.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RemoteConfigDefaults.remoteConfig must be set before this sheet appears, or the !!
        // throws.
        val remoteConfig: FirebaseRemoteConfig = RemoteConfigDefaults.remoteConfig!!
        var question = remoteConfig.getString("fl_feedback_question")
        // The built-in default is the id of a string resource (RemoteConfigDefaults), not the text.
        question.toIntOrNull()?.let { question = getString(it) }
        // Non-numeric text, such as a fetched question, fails toIntOrNull and is shown as is.
        binding.hintText.text = question
        // Written on every view creation, including after recreation, under feedback_tempstamp.
        context?.getSharedPreferences("PERSIST_PREF", 0)?.edit()
            ?.putLong("feedback_tempstamp", System.currentTimeMillis())?.apply()

        // Read, then written back plus one, e.g. 2 becomes 3; with no context the read gives 0 and
        // both writes are skipped.
        val count =
            context?.getSharedPreferences("PERSIST_PREF", 0)?.getInt("feedback_shown_count", 0) ?: 0

        context?.getSharedPreferences("PERSIST_PREF", 0)?.edit()
            ?.putInt("feedback_shown_count", count + 1)?.apply()

        binding.confirmButton.setOnClickListener(
            CommentClickListener(this, question, 2)
        )
        binding.inputField.addTextChangedListener(FeedbackTextWatcher(this))

    }

    /**
     * Keeps the keyboard open and resizes the window so the input and confirm button stay above
     * it.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

}
