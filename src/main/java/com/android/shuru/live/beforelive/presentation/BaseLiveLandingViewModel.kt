/*
 * Contract for turning a live deeplink into landing data, kept in liveLandingData, for the given
 * self user.
 */
package com.android.shuru.live.beforelive.presentation

import com.android.shuru.live.beforelive.data.LiveLandingData
import com.android.shuru.live.util.LiveSelfUser

interface BaseLiveLandingViewModel {
    var selfUser: LiveSelfUser
    var liveLandingData: LiveLandingData?

    suspend fun processLiveDeeplink(url: String)
}
