/*
 * Takes the newest last-known fix from the enabled providers, stores it as the persisted current
 * latitude and longitude, and asks OnBoardingViewModel to geocode it. The answer comes back
 * through geocoderLiveData (ObserverDispatcher case 3) and errors through errorLiveData. Without
 * location permission the screen asks first and retries from handleRequestPermission. Confirming
 * does nothing until geocoderData is set; it then updates CurrentLocationStore and finishes with
 * RESULT_OK.
 */
package com.android.zero.onboard.ui

import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.common.callbacks.ObserverDispatcher
import app.common.callbacks.ObserverDispatcher2
import app.databinding.AbstractHeaderBinding
import com.android.zero.MainViewModel
import com.android.zero.R
import com.android.zero.feed.data.models.geocode.GeocoderDataSet
import com.android.zero.feed.domain.data.CurrentLocationData
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.google.android.libraries.maps.model.LatLng
import com.android.zero.onboard.models.ErrorCallBackData
import com.android.zero.onboard.viewmodels.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.LocationPermissions

/**
 * Location picker, written from its callers: shows the geocoded location in the header
 * (ObserverDispatcher 3), reports errors (ObserverDispatcher2 2). Extras: "request_from_outside",
 * "IS_BUSINESS". The device's last known position is kept as the current location and geocoded; confirming makes that address the
 * current one (CurrentLocationStore) and returns RESULT_OK to the caller (EditProfileFragment, 105).
 */
class CheckUserLocationActivity : BaseActivity() {

    companion object {
        @JvmField
        val ZERO_VALUE = 0

        /**
         * Request code of the permission prompt. handleRequestPermission handles only results that
         * carry it.
         */
        const val LOCATION_PERMISSION_REQUEST = 106
    }

    lateinit var binding: AbstractHeaderBinding

    /**
     * A Koin view model owned by this activity.
     */
    val onBoardingViewModel: OnBoardingViewModel by viewModel()

    @JvmField
    val mainViewModel: Lazy<MainViewModel> = viewModel()

    @JvmField
    var geocoderData: GeocoderDataSet? = null

    @JvmField
    var provider: String? = null

    /**
     * Read from the "IS_BUSINESS" extra in onCreate, and false when the extra is absent.
     */
    @JvmField
    var isBusiness = false

    /**
     * Read from the "request_from_outside" extra in onCreate, and false when the extra is absent.
     */
    @JvmField
    var requestFromOutside = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_map_change_location)
        requestFromOutside = intent.getBooleanExtra("request_from_outside", false)
        isBusiness = intent.getBooleanExtra("IS_BUSINESS", false)
        // Observed with the activity as owner, so results are delivered only while it is at least
        // started.
        onBoardingViewModel.geocoderLiveData.observe(this, ObserverDispatcher(this, 3))
        onBoardingViewModel.errorLiveData.observe(this, ObserverDispatcher2(this, 2))
        binding.actionButton.setOnClickListener { confirmLocation() }
        // Tapping the title runs the lookup again, for example after location has been turned on.
        binding.titleText.setOnClickListener { locateDevice() }
        locateDevice()
    }

    fun locateDevice() {
        // Only the first entry of LocationPermissions.PERMISSIONS is checked. If it is not
        // granted, all of them are requested and the lookup resumes from handleRequestPermission.
        if (ContextCompat.checkSelfPermission(this, LocationPermissions.PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, LocationPermissions.PERMISSIONS, LOCATION_PERMISSION_REQUEST)
            return
        }
        // The process-wide manager: this screen's own context is made for the chosen language.
        val manager = applicationContext.getSystemService(LocationManager::class.java)!!
        // The newest fix wins. A GPS fix from five minutes ago loses to a network fix from one
        // minute ago. Providers with no fix are skipped, and none at all gives null.
        val fix = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (fix == null) {
            showLocationError(ErrorCallBackData(ErrorCallBackData.ErrorTypes.ADDRESS_FETCHING_FAILED, "No location yet"))
            return
        }
        // Kept as the current location, which the map and the feed read (AppPreferences.getLatLng).
        getSharedPreferences("PERSIST_PREF", MODE_PRIVATE).edit()
            .putString("current_latitude", fix.latitude.toString())
            .putString("current_longitude", fix.longitude.toString()).apply()
        // Geocoding runs in the view model, and its answer or error comes back through the
        // observers set in onCreate.
        onBoardingViewModel.loadAddress(LatLng(fix.latitude, fix.longitude), null)
    }

    override fun handleRequestPermission(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        // Returns false for other request codes, and true for this one whatever the answer. A
        // denial just leaves the screen without a location.
        if (requestCode != LOCATION_PERMISSION_REQUEST) return false
        // An empty result array, as from a cancelled prompt, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) locateDevice()
        return true
    }

    fun confirmLocation() {
        val address = geocoderData ?: return
        // The in-memory address is set first, then currentLocationData. The latter takes the new
        // name, position and place id but keeps the previous bounds, which are null if there was
        // no previous data.
        CurrentLocationStore.setCurrentInMemoryAddressObj(address)
        // It is also the location a post is made at (read by posting), from now on.
        CurrentLocationStore.currentLocationData = CurrentLocationData(
            address.displayLocation, address.latLong, CurrentLocationStore.currentLocationData?.bounds, address.placeID
        )
        // The caller learns only that a location was confirmed; no data is put in the result.
        setResult(RESULT_OK)
        finish()
    }

    fun showLocationError(error: ErrorCallBackData) {
        // Only the enum name of the error type is shown.
        Toast.makeText(this, error.errorType.name, Toast.LENGTH_SHORT).show()
    }
}
