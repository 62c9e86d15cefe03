/*
 * Shows a form with a name field and a link field, fills them from the fragment's arguments when
 * present, and saves the contact when the save button is tapped. onCreateView inflates and binds
 * the layout. onViewCreated styles the views, fills the fields, focuses the name field and routes
 * the save and back clicks to onClick. onClick requires both fields to be filled, shows the
 * progress bar, extracts an id from the link through DeepLinkHandler and calls saveContact in a
 * coroutine tied to the fragment's lifecycle.
 */
package contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import com.android.zero.R
import app.databinding.ProgressFormBinding
import deeplink.DeepLinkHandler
import kotlinx.coroutines.launch
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.hide
import app.utils.show
import app.utils.showLongToast

class SaveContactFragment:  BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.save_contact_fragment, container, false);
        binding = ProgressFormBinding.bind(view);
        return binding.rootLayout;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either argument may be missing, or arguments may be null; in that case the matching
        // field is left empty.
        val userNameValue = arguments?.getString("name")
        val linkName = arguments?.getString("fixline_link")

        // The corner radius is given in dp and converted to pixels; both text fields share one
        // fill colour.
        binding.userNameET.background = createBackground(0, 10f.dpToPx(), context = requireContext(), startColor = "#F5F4F8")
        binding.userLinkET.background = createBackground(0, 10f.dpToPx(), context = requireContext(), startColor = "#F5F4F8")
        binding.saveBtn.background = createBackground(R.color.callcall_primary_color, 8f.dpToPx(), context = requireContext())

        if (userNameValue != null) {
            binding.userNameET.setText(userNameValue)
        }
       if( linkName!=null){
           binding.userLinkET.setText(linkName);
       }
        binding.userNameET.requestFocus();

        binding.saveBtn.setOnClickListener(this);
        binding.back.setOnClickListener(this);
    }

    override fun getFragmentName(): String? {
        return "SaveContactFragment";
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.saveBtn.id -> {
                // Text made only of spaces passes this check, because only null or empty text is
                // rejected.
                if(binding.userNameET.text.isNullOrEmpty() || binding.userLinkET.text.isNullOrEmpty()){
                    activity?.showLongToast("Name and link is required")
                    return;
                }
                binding.progressBar.show()
                var link = binding.userLinkET.text.toString();
                val id = DeepLinkHandler.extractId(link);
                // lifecycleScope cancels the coroutine when the fragment is destroyed; inside this
                // block the progress bar is hidden only when saveContact throws.
                lifecycleScope.launch {
                    try {
                        saveContact(id)
                    }catch (e: Exception){
                        binding.progressBar.hide()
                    }
                };
            }
            binding.back.id -> {
                activity?.onBackPressed();
            }
        }
    }

}
