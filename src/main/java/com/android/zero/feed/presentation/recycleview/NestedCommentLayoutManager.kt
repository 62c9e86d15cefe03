/*
 * A LinearLayoutManager whose vertical scrolling is switched off, so the list cannot scroll on its
 * own vertical axis.
 */
package com.android.zero.feed.presentation.recycleview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NestedCommentLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    // Override the canScrollVertically method to prevent vertical scrolling
    override fun canScrollVertically(): Boolean {
        return false
    }
}
