package com.android.zero.onboard.ui

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.common.callbacks.ObserverDispatcher
import app.common.callbacks.ObserverDispatcher2
import app.databinding.AbstractHeaderBinding
import com.android.zero.MainViewModel
import com.android.zero.R
import com.android.zero.feed.data.models.geocode.GeocoderDataSet
import com.android.zero.onboard.models.ErrorCallBackData
import com.android.zero.onboard.viewmodels.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Location picker, written from its callers: shows the geocoded location in the header
 * (ObserverDispatcher 3), reports errors (ObserverDispatcher2 2). Extras: "request_from_outside",
 * "IS_BUSINESS".
 */
class CheckUserLocationActivity : BaseActivity() {

    companion object {
        @JvmField
        val ZERO_VALUE = 0
    }

    lateinit var binding: AbstractHeaderBinding

    val onBoardingViewModel: OnBoardingViewModel by viewModel()

    @JvmField
    val mainViewModel: Lazy<MainViewModel> = viewModel()

    @JvmField
    var geocoderData: GeocoderDataSet? = null

    @JvmField
    var provider: String? = null

    @JvmField
    var isBusiness = false

    @JvmField
    var requestFromOutside = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_map_change_location)
        requestFromOutside = intent.getBooleanExtra("request_from_outside", false)
        isBusiness = intent.getBooleanExtra("IS_BUSINESS", false)
        onBoardingViewModel.geocoderLiveData.observe(this, ObserverDispatcher(this, 3))
        onBoardingViewModel.errorLiveData.observe(this, ObserverDispatcher2(this, 2))
    }

    fun showLocationError(error: ErrorCallBackData) {
        Toast.makeText(this, error.errorType.name, Toast.LENGTH_SHORT).show()
    }
}
