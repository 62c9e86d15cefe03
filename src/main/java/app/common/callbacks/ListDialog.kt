/*
 * A dialog that lists strings from the "DATA" argument in a RecyclerView through
 * StringListAdapter. Taps go to ListItemClickHandler, which dismisses the dialog and acts on the
 * tapped label. onCreateView makes the window background transparent and drops the title area.
 * onViewCreated refills items and puts "TITLE_TEXT" into the footer. The title and empty-text
 * views close the dialog through onClick.
 */
package app.common.callbacks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ListLayoutBinding
import com.android.zero.R

class ListDialog : DialogFragment(), View.OnClickListener {
  companion object {
    @JvmField
    var callback: Callback? = null
  }

  interface Callback

  /**
   * The adapter shows this same list, and ListItemClickHandler reads labels from it by position.
   */
  val items = ArrayList<String>()

  lateinit var binding: ListLayoutBinding

  //region Lifecycle methods
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.CustomDialogStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.generic_list_dialog, container, false)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    // Only the inflated layout shows, with no window title bar.
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Full width, height wrapping the list.
    binding.root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    arguments?.apply {
      // Cleared first, so a repeat of onViewCreated does not append the data twice.
      items.clear()
      if (this.containsKey("DATA")) items.addAll(this.getStringArrayList("DATA")!!)

      if (this.containsKey("TITLE_TEXT"))
        // The title argument is shown in footerText, not in titleText.
        binding.footerText.text = this.getString("TITLE_TEXT")
    }
    val adapter = StringListAdapter(items, ListItemClickHandler(this))
    binding.list.adapter = adapter
    adapter.notifyDataSetChanged()
    binding.titleText.setOnClickListener(this)
    binding.emptyText.setOnClickListener(this)
  }
  //endregion

  override fun onClick(v: View?) {
    // Only these two views register this listener; any other id is ignored.
    when (v?.id) {
      binding.titleText.id -> dismiss()
      binding.emptyText.id -> dismiss()
    }
  }
}
