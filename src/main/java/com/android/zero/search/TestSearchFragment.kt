/*
 * Hosts a search screen: it inflates a data-bound search bar layout, puts a SearchItemTabFragment
 * into fl_container as a child fragment and passes that same instance to the search view. Clicks
 * on the bar are routed through onClick to go back, start speech recognition or clear the query. A
 * recognized phrase comes back through onActivityResult and is handed to searchView.startSearch.
 * On pause the soft keyboard is hidden.
 */
package com.android.zero.search

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.DataBindingUtil

import app.base.BaseFragment

import com.android.zero.R

import app.utils.showLongToast

import app.databinding.SearchBarBinding

import java.util.Locale

class TestSearchFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView. initUI, onClick, onActivityResult and onPause all read it, so
     * calling any of them before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding : SearchBarBinding

    companion object {

        val VOICE_SEARCH_RC = 200
    }

    private var searchItemTabFragment: SearchItemTabFragment ?= null

    override fun getFragmentName(): String = "javaClass"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_test_search,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        setOnClickListeners()
    }

    fun setOnClickListeners(){
        binding.backIcon.setOnClickListener(this)
        binding.micIcon.setOnClickListener(this)
        binding.searchIcon.setOnClickListener(this)
    }
    fun initUI() {

        // The instance is kept in this field so that the object placed in fl_container is the same
        // one given to searchView.initUI below.
        searchItemTabFragment  = SearchItemTabFragment.getInstance()
        childFragmentManager.beginTransaction()
            .apply {
            searchItemTabFragment?.let {
                replace(
                        R.id.fl_container,
                        it
                        )
            }
        }.commit()
        binding.searchView.initUI(searchItemTabFragment!!)

    }

    override fun onClick(view: View?) {
        // view!! throws if onClick is called with null. An id that matches no branch does nothing.
        when (view!!.id) {
            R.id.back_button -> {
                activity?.onBackPressed()
            }
            R.id.voice_search -> {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

                intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )

                // Together with the language-model extra, this asks for free-form speech in the
                // device's default locale, with the speak string shown as the prompt.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak))

                // When no installed activity handles speech recognition, startActivityForResult
                // throws ActivityNotFoundException. It is caught here so the click shows a toast
                // instead of crashing.
                try {
                    startActivityForResult(intent, 1)
                } catch (e: ActivityNotFoundException) {
                    activity?.showLongToast("Error")
                }
            }
            R.id.clearSearch ->{
                binding.searchView.clearSearch()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only the first entry of the results list is used. If data or the list is null, the
            // null becomes an empty string for startSearch.
            val resultString = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
            binding.searchView.startSearch(resultString ?: "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
        // Looks up the search EditText inside the search view and hides the soft keyboard for its
        // window token, with no flags.
        val searchTxt: EditText =
            binding.searchView.requireViewById(R.id.et_search_view)
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchTxt.windowToken, 0)


    }

}
