package com.android.zero.live.beforelive.presentation

import androidx.lifecycle.ViewModel
import com.android.shuru.live.beforelive.presentation.BaseLiveLandingViewModel

/**
 * The live-landing view model the screens get through Hilt (AppComponent builds it from
 * BaseLiveLandingViewModelImp). Absent from the first commit; written from AppComponent and
 * LiveLandingSetupCoroutine, which use the BaseLiveLandingViewModel members it delegates.
 */
class LiveLandingViewModel(baseLiveLandingViewModel: BaseLiveLandingViewModel) : ViewModel(),
    BaseLiveLandingViewModel by baseLiveLandingViewModel
