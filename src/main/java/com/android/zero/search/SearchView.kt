/*
 * A search input that works in one of two ways. It either acts as a button that opens
 * TestSearchFragment, or, once initUI links a SearchItemTabFragment, it turns typing into
 * debounced searches on that fragment. Each text change stores the text: at three or more
 * characters it restarts a 500 ms Timer whose task calls search(), while shorter text clears the
 * fragment's results. Every change cancels the previous timer, so only the last text typed within
 * half a second is searched. The mode comes from the styleable attributes read in init.
 */
package com.android.zero.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import com.android.zero.R
import app.databinding.InputLinearBinding
import java.util.Timer
import java.util.TimerTask
import player.ProgressListener
import app.utils.AnalyticsFacade
import app.utils.AppInstallChecker.replaceFragment
import v4.AppContextHolder as ApplicationContext

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var lastKeyStrokeTime: Long = 0
    /**
     * Set after the first search so the "searched" analytics event is tracked once per view
     * instance.
     */
    var uniquerSearchLogged = false
    val minimumLengthToSearch = 3
    private var searchText = ""
    private var timer: Timer? = null
    var timerCallback: ProgressListener? = null
    private var searchItemTabFragment: SearchItemTabFragment? = null
    val binding: InputLinearBinding = InputLinearBinding.inflate(LayoutInflater.from(context), this)
    var searchViewModeType = 0
    var debounceTime: Long = 2000

    /**
     * With attributes present, mode 0 (also the fallback value) turns both the field and the
     * container into links to TestSearchFragment. Without attributes the mode stays 0, but no
     * links are set and the field stays editable.
     */
    init {
        if (attrs != null) {
            val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0)
            searchViewModeType = a.getInt(10, 0)

            if (searchViewModeType == 0) {
                // In this mode the field only opens the search screen instead of taking input
                binding.etSearchView.isFocusableInTouchMode = false
                binding.etSearchView.setOnClickListener {
                    (ApplicationContext.activityContext as BaseActivity).supportFragmentManager.apply {
                        replaceFragment(
                            this,
                            TestSearchFragment(),
                            R.id.home_root_view,
                            true,
                            forceReplace = true,
                        )
                    }
                }
                binding.lnSearchContainer.setOnClickListener {
                    (ApplicationContext.activityContext as BaseActivity).supportFragmentManager.apply {
                        replaceFragment(
                            this,
                            TestSearchFragment(),
                            R.id.home_root_view,
                            true,
                            forceReplace = true,
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on the Timer's own thread, not the UI thread. The text is lowercased and trimmed first,
     * so "  Cats " is sent as "cats", and nothing happens while no fragment is linked.
     */
    private fun search() {
        if (searchText.length >= 2) {
            if (!uniquerSearchLogged) {
                AnalyticsFacade.instance.track("searched")
                uniquerSearchLogged = true
            }

            searchItemTabFragment?.search(searchText.lowercase().trim())
        }
    }

    /**
     * Cancelling before rescheduling keeps at most one search pending: typing "abc" and then
     * "abcd" within 500 ms searches only "abcd".
     */
    private fun startTimer() {
        stopTimer()
        if (searchText.length < minimumLengthToSearch) {
            return
        }
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                search()
            }
        }, 500)
    }
    /**
     * A cancelled Timer cannot schedule again, which is why startTimer creates a new one each
     * time.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer?.cancel()
            timer?.purge()
        }
    }
    /**
     * Setting empty text also runs the text watcher once initUI has attached it.
     */
    fun clearSearch() {
        binding.etSearchView.setText("")
        searchItemTabFragment?.clearData()
    }
    fun initUI(fragment: SearchItemTabFragment) {
        // Posted so the focus and keyboard requests run after the view is attached. The !! throws
        // if no InputMethodManager is returned.
        binding.etSearchView.post {
            val field = binding.etSearchView
            field.requestFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager!!.showSoftInput(field, InputMethodManager.SHOW_FORCED)
        }
        searchItemTabFragment = fragment
        val searchInputField = binding.etSearchView
        searchInputField.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(e: Editable?) {
                searchText = e.toString()
                if (searchText.length >= minimumLengthToSearch) {
                    startTimer()
                } else
                    searchItemTabFragment?.clearData()
            }
        })
        // Returning false leaves the IME action to the default handling.
        searchInputField.setOnEditorActionListener { v, actionId, event ->
            false
        }
    }
    /**
     * Goes through the text watcher, so the query follows the same debounce path as typed text.
     */
    fun startSearch(searchQuery: String) {
        binding.etSearchView.setText(searchQuery)
    }
}
