package com.android.zero.live.beforelive.presentation

import androidx.lifecycle.ViewModel

/**
 * View model RingingActivity obtains for its screen; the call itself runs through the in-live
 * and go-live view models, so it holds no state of its own.
 */
class RingingViewModel : ViewModel()
