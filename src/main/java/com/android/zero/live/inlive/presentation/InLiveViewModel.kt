/*
 * Wraps a BaseInLiveViewModel by delegation so its members are exposed through a ViewModel, and
 * adds a timer and muted and camera-on flags that both start false.
 */
package com.android.zero.live.inlive.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.shuru.live.inlive.presentation.BaseInLiveViewModel

import java.util.Timer

class InLiveViewModel(val delegate: BaseInLiveViewModel) : ViewModel(),
    BaseInLiveViewModel by delegate {
    var timer: Timer? = Timer()
    val mutedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val cameraOnLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
}
