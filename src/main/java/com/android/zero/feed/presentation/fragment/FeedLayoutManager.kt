/*
 * A vertical or horizontal LinearLayoutManager, never laid out in reverse, whose
 * canScrollHorizontally always answers false.
 */
package com.android.zero.feed.presentation.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class FeedLayoutManager(
    orientation: Int,
    context: Context,
) : LinearLayoutManager(context, orientation, false) {
    override fun canScrollHorizontally(): Boolean = false
}
