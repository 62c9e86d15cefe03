package com.android.zero.live.beforelive.presentation

import androidx.lifecycle.ViewModel
import com.android.shuru.live.beforelive.presentation.BaseGoLiveViewModel

/**
 * The go-live / start-call view model the screens get through Hilt (AppComponent builds it from
 * BaseGoLiveViewModelImp). Absent from the first commit; written from AppComponent and its
 * callers (RingingActivity, LiveCallFragment, StartCallCoroutine), which use the
 * BaseGoLiveViewModel members it delegates.
 */
class GoLiveViewModel(baseGoLiveViewModel: BaseGoLiveViewModel) : ViewModel(),
    BaseGoLiveViewModel by baseGoLiveViewModel
