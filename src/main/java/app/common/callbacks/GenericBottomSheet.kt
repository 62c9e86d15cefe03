/*
 * A confirmation bottom sheet built from up to four optional strings, held in a nested "ARGS"
 * bundle, plus a callback kept on the instance. newInstance packs the strings and sets the
 * callback. onCreateView inflates the layout into binding. onViewCreated then wires the positive
 * button to ViewClickListener type 0, which dismisses the sheet and calls oPositiveClick, and the
 * negative button to ClickDispatcher. It also shows each text view only when its string is
 * present.
 */
package app.common.callbacks

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.android.zero.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ConfirmDialogBinding
import app.utils.setClickListener
import java.io.Serializable

class GenericBottomSheet : BottomSheetDialogFragment() {
  /**
   * Serializable so it can be stored in a Bundle, though newInstance keeps it only in the callback
   * field.
   */
  interface Callback: Serializable {
    fun oPositiveClick()
    fun oNegativeClick()
  }

  /**
   * Held only on the instance, so it is not restored with the arguments after recreation and
   * becomes null; the restored sheet then closes itself.
   */
  var callback: Callback? = null

  /**
   * Assigned in onCreateView; reading it before then throws, since it is lateinit.
   */
  lateinit var binding: ConfirmDialogBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    // A choice made on a sheet without its callback would reach no one.
    if (savedInstanceState != null && callback == null) dismiss()
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.generic_bottom_sheet, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without an "ARGS" bundle nothing below runs: no click listeners are set and every view keeps
    // its layout visibility.
    arguments?.getBundle("ARGS")?.let { b ->

      try {
        // Passes the sheet itself so the listener can dismiss it and read callback at click time;
        // 0 selects the listener's bottom-sheet branch.
        binding.postiveButton.setClickListener(ViewClickListener(this, 0))
        binding.negativeButton.setClickListener(ClickDispatcher(this, 0))
      } catch (e: Exception) {
        e.printStackTrace()
      }

      // A null string hides its view with GONE so it takes no space. For example,
      // newInstance(positiveText = "OK", callback = cb) leaves only the positive button visible.
      when (val message = b.getString("SUBTITLE_TEXT")) {
        null -> binding.subtitleText.visibility = View.GONE
        else -> binding.subtitleText.also {
          it.text = message
          it.visibility = View.VISIBLE
        }
      }

      when (val title = b.getString("TITLE_TEXT")) {
        null -> binding.titleText.visibility = View.GONE
        else -> binding.titleText.also {
          it.text = title
          it.visibility = View.VISIBLE
        }
      }

      when (val t = b.getString("POSITIVE_TEXT")) {
        null -> binding.postiveButton.visibility = View.GONE
        else -> binding.postiveButton.also {
          it.text = t
          it.visibility = View.VISIBLE
        }
      }

      when (val t = b.getString("NEGATIVE_TEXT")) {
        null -> binding.negativeButton.visibility = View.GONE
        else -> binding.negativeButton.also {
          val spannableString = SpannableString(t)
          // The span runs from 0 to the full length, so the whole negative label is underlined.
          spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
          it.text = spannableString
          it.visibility = View.VISIBLE
        }
      }
    }
  }

  companion object Factory {
    /**
     * positiveText has no default, but null is still accepted and hides the positive button.
     */
    fun newInstance(
      title: String? = null,
      subtitle: String? = null,
      positiveText: String?,
      negativeText: String? = null,
      callback: Callback
    ): GenericBottomSheet {
      return GenericBottomSheet().apply {
        this.arguments = Bundle().apply {
          putBundle("ARGS", Bundle().apply {
            putString("TITLE_TEXT", title)
            putString("SUBTITLE_TEXT", subtitle)
            putString("POSITIVE_TEXT", positiveText)
            putString("NEGATIVE_TEXT", negativeText)
          })
        }
        this.callback = callback
      }
    }
  }
}
