/*
 * Backs a ViewPager2 with one page per Tab. Each page is created as a SearchItemFragment from that
 * tab's content list, url and next value, and the page count follows the list size.
 */
package com.android.zero.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.zero.common.base.data.WidgetDataConfig
import app.base.BaseFragment

class TabFragmentAdapter(var fragment: BaseFragment,var list:ArrayList<Tab>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return SearchItemFragment.getInstance(list[position].contentList as ArrayList<WidgetDataConfig>,
            list[position].url,list[position].next)
    }
}
