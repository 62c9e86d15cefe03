/*
 * Holds the slide page argument across configuration changes; null until a screen sets it.
 */
package com.android.zero.feed.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.android.zero.feed.domain.data.ImageSlidePageArgument

class ImageSlidePageViewModel: ViewModel() {

    var argument: ImageSlidePageArgument? = null

}
