/*
 * Keeps the current location as process-wide singleton state, loaded from app preferences and
 * saved map bounds, and publishes bound changes through a flow. Init reads the saved
 * "visible_bound" JSON and builds currentLocationData from a stored geocoded address, or else from
 * the stored name, coordinates and place id. setAddressData pushes a freshly built value into the
 * state flow. observeAddress drops nulls, debounces, skips values whose bounds centre barely
 * moved, and writes each emitted bounds back to "visible_bound", so the next init restores it.
 * reset clears the flow and signals addressUpdated.
 */
package com.android.zero.feed.domain.data

import androidx.lifecycle.MutableLiveData
import app.utils.AppPreferences
import com.android.zero.feed.data.models.geocode.GeocoderDataSet
import com.google.android.libraries.maps.model.LatLngBounds
import data.json.JsonMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import v4.AppContextHolder
import kotlin.math.abs

object CurrentLocationStore {
    /**
     * Null until setAddressData is called, and again after reset.
     */
    private val addressStateFlow = MutableStateFlow<CurrentLocationData?>(null)
    private val testEnabled = false
    var currentAddressObj: GeocoderDataSet? = null
    var currentLocationData: CurrentLocationData? = null
    val addressUpdated = MutableLiveData<Boolean>()

    init {
        getInitialDataInternal()
    }

    /**
     * Reads from the flow, not from currentLocationData, so it is null before the first
     * setAddressData.
     */
    val currentBounds: LatLngBounds?
        get() = addressStateFlow.value?.bounds

    val currentLocationDataObject: CurrentLocationData?
        get() {
            return currentLocationData
        }

    val currentLocationDataAddress: GeocoderDataSet?
        get() {
            return currentAddressObj
        }

    fun loadLocationObject() {
        getInitialDataInternal()
    }

    /**
     * Also overwrites currentAddressObj with the stored address, so a value set through
     * setCurrentInMemoryAddressObj is replaced on each call.
     */
    private fun getInitialData(latLngBounds: LatLngBounds?): CurrentLocationData {
        currentAddressObj = AppPreferences.getGeocodedAddress()
        return if (currentAddressObj != null) {
            CurrentLocationData(
                currentAddressObj?.displayLocation, currentAddressObj?.latLong,
                latLngBounds, currentAddressObj?.placeID
            )
        } else {
            val locationData = AppPreferences.getLocationName(AppContextHolder.context)
            val latLng = AppPreferences.getLatLng(AppContextHolder.context)
            val geocodedAddress = AppPreferences.getGeocodedAddress()
            var pId: String? = geocodedAddress?.placeID

            // Fall back to the place id stored in the user preferences
            if (pId.isNullOrEmpty()) {
                pId =
                    AppPreferences.getUserPrefs(AppContextHolder.context)
                        .getString("PLACE_ID", "")
            }

            CurrentLocationData(locationData, latLng, latLngBounds, pId)
        }
    }

    private fun getInitialDataInternal() {
        val sharedPref = AppContextHolder.context.getSharedPreferences(
            "USER_PREF", 0
        )
        val boundStr = sharedPref.getString("visible_bound", "")
        // A missing or empty stored string gives null bounds; otherwise the JSON is parsed.
        val bounds = if (boundStr.isNullOrEmpty()) null else JsonMapper.fromJson(
            boundStr,
            LatLngBounds::class.java
        )
        val initialData = getInitialData(bounds)
        // Only currentLocationData is set; the flow is untouched, so observers get nothing until
        // setAddressData.
        currentLocationData = initialData
    }

    fun reset() {
        // filterNotNull drops this null, so flow observers are not told of the clear;
        // addressUpdated carries that signal instead.
        addressStateFlow.value = null
        addressUpdated.postValue(true)
    }

    fun observeAddress(): Flow<CurrentLocationData> {
        return addressStateFlow
            .filterNotNull()
            .debounce(200)
            .distinctUntilChanged(::areBoundsSame)
            .onEach { addressData ->
                val context = AppContextHolder.context
                addressData.bounds?.let {
                    val sharedPref = context.getSharedPreferences(
                        "USER_PREF", 0
                    )
                    // apply() writes the preference asynchronously.
                    sharedPref.edit().putString("visible_bound", JsonMapper.toJson(it))
                        .apply()
                }
            }
    }

    /**
     * Centres (10.0000, 20.0000) and (10.0005, 20.0009) give deltas 0.0005 and 0.0009, both under
     * 0.001, so they count as the same and the second is suppressed. If either bounds is null, all
     * four fields are compared by data-class equality.
     */
    internal fun areBoundsSame(data: CurrentLocationData, updated: CurrentLocationData): Boolean {
        if (data.bounds != null && updated.bounds != null) {
            val latDelta = abs(updated.bounds!!.center.latitude - data.bounds!!.center.latitude)
            val lngDelta = abs(updated.bounds!!.center.longitude - data.bounds!!.center.longitude)
            return latDelta < 0.001 && lngDelta < 0.001
        } else {
            return data.equals(updated)
        }
    }

    fun setAddressData(latLngBounds: LatLngBounds?) {
        // Setup initial value
        addressStateFlow.value = getInitialData(latLngBounds)
    }

    fun setCurrentInMemoryAddressObj(data: GeocoderDataSet) {
        currentAddressObj = data
    }
}
