/*
 * Bottom sheet with one text field and a done button. A tap trims the text and, if anything
 * remains, closes the sheet and hands the text to DeepLinkHandler.openUrl. An empty field leaves
 * the sheet open and does nothing.
 */
package share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ScanQrLayoutBinding
import com.android.zero.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import deeplink.DeepLinkHandler

/**
 * "Add contact" sheet opened from the hub's toolbar and the contacts FAB
 * (bottom_sheet_add_contact): the user enters a call link and it is opened like any deep link
 * (DeepLinkRouter sends "c"/"call" links to the call screen).
 */
class ShareDialogFragment : BottomSheetDialogFragment() {
    lateinit var binding: ScanQrLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the dialog fragment places the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_add_contact, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneBtn.setOnClickListener {
            // Trimming lets a pasted link with surrounding spaces or a trailing newline still
            // open.
            val link = binding.enterOtp.text.toString().trim()
            if (link.isNotEmpty()) {
                dismiss()
                DeepLinkHandler.openUrl(link)
            }
        }
    }
}
