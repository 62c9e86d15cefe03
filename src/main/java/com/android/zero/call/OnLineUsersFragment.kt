/*
 * Shows a full-screen list of online users, loaded as a feed from a URL, with a back button.
 * getInstance nests the URL in an inner Bundle stored under ARGS. initUI unpacks it, appends
 * grid=true and passes it to the recycler's loadFeed. onViewCreated sets the click listener before
 * initUI, and every view creation logs call_see_all_user.
 */
package com.android.zero.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.android.zero.R
import app.databinding.ToolbarRecyclerBindingBase
import app.serial.support.JsonSupport.appendQueryParameter

class OnLineUsersFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: ToolbarRecyclerBindingBase
    override fun getFragmentName(): String =
        "OnlineUsers"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_online_users, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners()
        initUI()
    }

    fun initUI() {
        binding.recyclerView.recyclerView.apply {

            layoutManager = LinearLayoutManager(context).apply {
                initialPrefetchItemCount = 4
                isItemPrefetchEnabled = true

            }

        }


        binding.recyclerView.setEmpty()

        // If the arguments lack the bundle or the URL, an empty string is passed as the page URL.
        binding.recyclerView.loadFeed(
            pageRequestUrl = arguments?.getBundle(ARGS)?.getString(URL)?.let {
                it.appendQueryParameter("grid=true")
            } ?: ""
        )

        eventTracker.logEvent(eventName = "call_see_all_user")
    }

    fun setOnClickListeners() {
        binding.backButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the ivBackButton id is handled; clicks from other views do nothing.
        when (v!!.id) {
            R.id.ivBackButton -> {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARGS = "args"
        private const val URL = "url"
        fun getInstance(
            url: String,
        ): OnLineUsersFragment {
            val frag = OnLineUsersFragment()
            val args = Bundle()
            val bundle = Bundle()
            bundle.putString(URL, url)

            // The inner Bundle is stored as a Parcelable, which is why initUI reads it back with
            // getBundle.
            args.putParcelable(ARGS, bundle)
            frag.arguments = args
            return frag
        }
    }
}
