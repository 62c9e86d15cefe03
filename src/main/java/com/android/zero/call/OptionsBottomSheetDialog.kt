/*
 * Shows a bottom sheet listing the strings passed in its arguments and reports the user's choice
 * to a listener shared through the companion. Tapping a row sends the list and that row's
 * position, then closes the sheet. "Make your own" reveals an input field. Submitting text of at
 * least five trimmed characters appends it to the list and reports its new index. It also posts
 * the text as the current reason through a CallStatusViewModel scoped to the activity, then
 * dismisses. getInstance must run before the sheet is shown, so that the listener is set.
 */
package com.android.zero.call

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.android.zero.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.RecyclerInputLayoutBinding
import app.databinding.TextItemBinding2
import app.utils.createBackground
import app.utils.pxToDp

class OptionsBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener {

    lateinit var binding: RecyclerInputLayoutBinding
    private lateinit var mViewModel: CallStatusViewModel
    /**
     * This is the adapter's data. It is filled from the arguments in initUI and grows as entries
     * are submitted, and the list itself is what gets passed to the listener.
     */
    val list = ArrayList<String>()

    companion object {
        const val LIST = "data_list"
        fun getInstance(
            list : ArrayList<String>,
            listener : OnDataListUpdate
        ) : OptionsBottomSheetDialog {
            // The listener lives in the companion, so it is shared by all instances and is not
            // restored with the fragment (a restored sheet closes itself); the last getInstance
            // call wins.
            this.listener = listener
            val fragment = OptionsBottomSheetDialog()
            fragment.arguments = Bundle().apply {
                putStringArrayList(LIST,list)
            }
            return fragment
        }

        // The listener is read when a row is tapped and when an entry is submitted; if getInstance
        // has not run in this process, the lateinit access throws.
        lateinit var listener : OnDataListUpdate
        interface OnDataListUpdate {
            fun onUpdate(list : List<String>,position : Int)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom bottom-sheet theme must be set here in onCreate, before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // After recreation the listener is unset (a new process) or belongs to the card that
        // opened the sheet before, so a choice here would crash or reach no shown card.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout is inflated unattached; the container only supplies layout parameters.
        binding = DataBindingUtil.inflate(
               inflater,
            R.layout.options_bottom_sheet_dialog,
                container,
                false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is fetched before initUI attaches the click listeners, because the submit
        // handler uses it.
        setUpViewModel()
        setUpObserver()
        initUI()
    }

    private fun initUI() {
        arguments?.let {
            val list =  it.getStringArrayList(LIST)
            list?.let {
                // Clearing first stops entries from repeating when the view is created again for
                // the same fragment.
                this.list.clear()
                this.list.addAll(it)
            }
        }
        binding.listView.adapter = ListAdapter()
        binding.makeOwnText.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        // When the fragment has no context, the rounded-square drawable is used in place of the
        // generated background.
        binding.submitButton.background = context?.let { createBackground(R.color.orange_text_color, 40f.pxToDp(), 0, 0, it) } ?:
                resources.getDrawable(R.drawable.bg_rounded_square)

        binding.insertInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only when the trimmed text is longer than five characters:
                // for example, "hello" keeps it disabled and "hello!" enables it. The button's
                // colour follows its enabled state.
                binding.submitButton.isEnabled = s?.trim()?.length!! > 5
                if (binding.submitButton.isEnabled)
                    binding.submitButton.background = createBackground(R.color.green_switch, 60f.pxToDp(), 0, 0, requireContext())
                else binding.submitButton.background = createBackground(R.color.green_light, 60f.pxToDp(), 0, 0, requireContext())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun setUpObserver() {
    }

    private fun setUpViewModel() {
        // Because the view model is scoped to the activity, it is shared with that activity's
        // other users. The host context must be a BaseActivity, or the cast throws.
        mViewModel = ViewModelProvider((context as BaseActivity)).get(CallStatusViewModel::class.java)
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvMakeYourOwn -> {
                binding.insertInput.visibility = View.VISIBLE
                binding.insertInput.requestFocus()
            }
            R.id.btnSubmit -> {
                // Trimmed text under five characters is ignored: for example, "  abc " trims to 3
                // characters and nothing is submitted.
                if (binding.insertInput.text.trim().toString().length < 5) return
                list.add(binding.insertInput.text.trim().toString())
                // The new item sits at index size - 1: for example, three options plus one
                // submitted entry gives index 3, which is then scrolled to and reported.
                binding.listView.adapter?.notifyItemInserted(list.size - 1)
                binding.listView.smoothScrollToPosition(list.size - 1)
                listener.onUpdate(list,list.size - 1)
                // The view model receives the field name and the entered value as a string map.
                val payload = HashMap<String,String>()
                payload["fieldName"] = "currentReason"
                payload["fieldValue"] = binding.insertInput.text.trim().toString()
                mViewModel.postUserOnlineReason(payload)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<TextItemBinding2>(
                LayoutInflater.from(context),
                R.layout.options_item,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(list[position])
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Each row reports adapterPosition at click time rather than the position it was bound at,
         * so the index stays correct after insertions.
         */
        inner class ViewHolder(val binding: TextItemBinding2) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(data: String) {
                binding.apply {
                    text.text = data
                    text.setOnClickListener {
                        listener.onUpdate(list,adapterPosition)
                        // The sheet closes through its dialog once the choice has been reported.
                        dialog?.dismiss()
                    }
                }
            }
        }
    }
}
