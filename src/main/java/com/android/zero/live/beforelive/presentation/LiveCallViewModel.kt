/*
 * Holds one LiveData of the user the call page shows. The fragment writes it and observes it, so
 * the value outlives configuration changes along with the ViewModel.
 */
package com.android.zero.live.beforelive.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.zero.feed.data.models.User

/**
 * View model of LiveCallFragment: holds the user the call page shows. Absent from the first
 * commit; written from its one caller, which sets the user and observes it (neither
 * GoLiveViewModel nor BaseInLiveViewModel has such a member). It has no Hilt key, so Hilt's
 * fragment factory falls back to the default one, which builds it with no arguments.
 */
class LiveCallViewModel : ViewModel() {
    /**
     * Empty until the fragment sets a user. A new observer gets the latest value when it
     * subscribes.
     */
    val userLiveData = MutableLiveData<User>()
}
