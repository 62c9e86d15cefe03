/*
 * Bottom sheet that fetches the extension code when it opens and fills the layout's text views.
 * onCreateView inflates the data-binding layout and stores the binding. onViewCreated then wires
 * the copy row and calls initViews, which needs that binding.
 */
package app.onboard.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.common.callbacks.ViewClickListener
import app.databinding.ExtensionCodeBinding
import app.network.ApiClient
import com.android.zero.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * The code that links the browser extension to this account: fetched from the backend and shown
 * with its message; the link row copies the extension's address (ViewClickListener kind 6).
 */
class ExtensionCodeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; calling initViews before that throws.
     */
    lateinit var binding: ExtensionCodeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_extension, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.copy_link)?.setOnClickListener(ViewClickListener(this, 6))
        initViews()
    }

    fun initViews() {
        val root = binding.root
        val progress = root.findViewById<View>(R.id.extensionProgressbar)
        progress?.visibility = View.VISIBLE
        // Runs in the fragment's lifecycle scope, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // Any failure becomes null: the code view then shows the retry message and the
            // validity text is cleared. The spinner hides in both outcomes.
            val model = try {
                ApiClient.createService("https://api.backend.example").getChromeExtensionCode()
            } catch (e: Exception) {
                null
            }
            progress?.visibility = View.GONE
            root.findViewById<TextView>(R.id.extensionCode)?.text = model?.code ?: getString(R.string.something_went_wrong_retry)
            root.findViewById<TextView>(R.id.extensionCode_validity)?.text = model?.msg
        }
    }

    companion object {
        /**
         * Same value as View.VISIBLE, exposed as a compile-time constant on the companion.
         */
        const val VISIBLE = View.VISIBLE
    }
}
