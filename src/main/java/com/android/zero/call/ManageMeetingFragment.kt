/*
 * Shows the user's meetings in a vertical list. onCreateView inflates the data-bound layout;
 * onViewCreated then sets up the RecyclerView, has the global list view load its feed and wires
 * the back tap. The binding is lateinit, so initUI must not run before onCreateView.
 */
package com.android.zero.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.zero.R

import app.databinding.GlobalListBinding

import app.base.BaseFragment

class ManageMeetingFragment: BaseFragment(), View.OnClickListener {
    private lateinit var binding: GlobalListBinding
    override fun getFragmentName(): String =
        "ManageMeetingFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.manage_meeting_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    fun initUI() {
        val recyclerView = binding.globalList.recyclerView
        recyclerView.apply {
            // Item prefetch lets the layout manager prepare up to 6 items ahead when this list is
            // nested in another scrolling list.
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutManager.isItemPrefetchEnabled = true
            layoutManager.initialPrefetchItemCount = 6
            recyclerView.layoutManager = layoutManager
        }

        binding.globalList.setEmpty()
        // The feed is requested once per view creation, so returning to this fragment with a new
        // view loads it again.
        binding.globalList.loadFeed("/v1/meeting/myMeetings?type=all&count=7")
        setOnClickListeners()
    }

    fun setOnClickListeners() {
        binding.toolbarImage.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The v!! throws if the click comes with a null view; only a view whose id is ivBackButton
        // triggers back navigation.
        when (v!!.id) {
            R.id.ivBackButton -> {
                requireActivity().onBackPressed()
            }
        }
    }
}
