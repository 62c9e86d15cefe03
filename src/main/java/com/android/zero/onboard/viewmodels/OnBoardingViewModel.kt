/*
 * Drives the onboarding screens: the public methods start a coroutine on viewModelScope, do
 * network or geocoding work through OnBoardRepo or BaseRemoteDataSource, and publish the outcome
 * into the MutableLiveData fields. Work runs on the injected ioDispatcher. Results come back
 * either through postValue or by switching to mainDispatcher before setting a value. loadAddress
 * and loginUser check connectivity first and report problems through errorLiveData instead of
 * launching. App config loading and guest registration are handed to action objects that receive
 * this view model.
 */
package com.android.zero.onboard.viewmodels

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.zero.feed.data.models.AppConfigModel
import com.android.zero.feed.data.models.geocode.GeocoderDataSet
import com.android.zero.onboard.models.ErrorCallBackData
import com.android.zero.onboard.models.LoginUserRequest
import com.android.zero.onboard.models.LoginUserResponse
import com.android.zero.onboard.models.OnBoardGuestResponse
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.BaseRemoteDataSource
import app.onboard.coroutines.OnBoardRepo
import app.onboard.viewmodel.FetchAppConfigAction
import app.onboard.viewmodel.RegisterGuestUserAction
import com.android.zero.onboard.models.OnBoardGuestRequest
import kotlin.jvm.internal.Ref
import app.resource.Resource

class OnBoardingViewModel(
    application: Application,
    private val onBoardRepo: OnBoardRepo,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : AndroidViewModel(application) {

    var lastPhoneNumber: String? = null

    /** Path of the profile picture uploaded last (SetAndUploadLocalImageAction). */
    var localImagePath: String? = null

    val guestLiveData = MutableLiveData<Resource<OnBoardGuestResponse>>()

    val appConfigLiveData = MutableLiveData<Resource<AppConfigModel>>()

    /**
     * Moves from LOADING, set synchronously by loginUser, to whatever the repository returns; a
     * null request leaves the response null, and that null is posted.
     */
    val loginUserLiveData = MutableLiveData<Resource<LoginUserResponse>>()

    /**
     * Receives no-internet errors from loadAddress and loginUser, and address-fetch failures from
     * loadAddress.
     */
    val errorLiveData = MutableLiveData<ErrorCallBackData>()
    /**
     * Set only when loadAddress gets a non-null result from one of the two geocoding sources.
     */
    val geocoderLiveData = MutableLiveData<GeocoderDataSet>()
    /**
     * Posted by getUserInfo even when the lookup returns null, so observers must handle a null
     * value.
     */
    val loginCheckLiveData: MutableLiveData<LoginCheckData> = MutableLiveData()
    /**
     * True when getOTP returns any non-null response, false otherwise; the response content is not
     * inspected.
     */
    val otpLiveData: MutableLiveData<Boolean> = MutableLiveData()

    internal val repo: OnBoardRepo get() = onBoardRepo

    /** Results are published on the main dispatcher, where LiveData values may be set. */
    internal val ioContext: CoroutineDispatcher get() = mainDispatcher

    fun fetchAppConfigAction(onComplete: Runnable) {
        // Runs on viewModelScope's default main dispatcher, and every call gets its own new
        // Ref.ObjectRef.
        viewModelScope.launch { FetchAppConfigAction(this@OnBoardingViewModel, Ref.ObjectRef(), onComplete)() }
    }

    fun registerGuestUserAction(request: OnBoardGuestRequest) {
        viewModelScope.launch { RegisterGuestUserAction(this@OnBoardingViewModel, Ref.ObjectRef(), request)() }
    }

    fun generateOTP(phoneNumber: String, countryCode: String) {
        // Because this coroutine runs on ioDispatcher, results go out with postValue rather than
        // by setting value.
        viewModelScope.launch(ioDispatcher) {
            val response = BaseRemoteDataSource.getOTP(phoneNumber, countryCode)
            if (response != null)
                otpLiveData.postValue(true)
            else
                otpLiveData.postValue(false)
        }
    }

    fun getUserInfo(phoneNumber: String, otp: String?, generatedWithOTP: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // A null otp is sent as an empty string.
            val data = BaseRemoteDataSource.getUserInfo(phoneNumber, otp.orEmpty())
            // The two flags are forced to true only for a non-null result when generatedWithOTP is
            // set; with generatedWithOTP false they stay as returned.
            if (data != null && generatedWithOTP) {
                data.otpVerified = true
                data.phoneNumberExists = true
            }
            loginCheckLiveData.postValue(data)
        }
    }

    //Requires LatLng and an optional Place instance
    fun loadAddress(latLng: LatLng, place: Place?) {
        // The check happens on the calling thread before anything is launched; when offline, only
        // the error is posted and no geocoding runs.
        val isNetworkAvailable = isInternetAvailableInDevice(getApplication<Application>())
        if (!isNetworkAvailable) {
            errorLiveData.postValue(
                ErrorCallBackData(
                    ErrorCallBackData.ErrorTypes.ERROR_NO_INTERNET_AVAILABLE,
                    "No Internet connect, try again"
                )
            )
        } else {
            viewModelScope.launch {
                // Declared outside both withContext blocks so the result of the IO step is visible
                // to the main-thread step, which runs only after the IO step finishes.
                var googleGeocodeData: GeocoderDataSet? = null
                withContext(ioDispatcher) {
                    val context = getApplication<Application>()
                    googleGeocodeData = onBoardRepo.getAddressFromLatLang(context, latLng)
                    // Fall back to the second geocoding source when the first one found nothing
                    if (googleGeocodeData == null) {
                        googleGeocodeData = onBoardRepo.getAddressFromLatLongThroughGoogleAPI(latLng, context)
                    }
                }
                // Switching to mainDispatcher lets geocoderLiveData be set directly with value.
                withContext(mainDispatcher) {
                    if (googleGeocodeData == null) {
                        errorLiveData.postValue(
                            ErrorCallBackData(
                                ErrorCallBackData.ErrorTypes.ADDRESS_FETCHING_FAILED,
                                "Address fetching failed, try manually"
                            )
                        )
                    }
                    else {
                        // A chosen Place overrides the geocoded text, so both displayLocation and
                        // completeAddress become the place name.
                        if (place != null) {
                            googleGeocodeData!!.displayLocation = place.name
                            googleGeocodeData!!.completeAddress = place.name
                        }
                        geocoderLiveData.value = googleGeocodeData
                        googleGeocodeData?.let { Log.d("Address = ", it.toString()) }
                    }
                }
            }
        }
    }

    fun loginUser(loginUserRequest: LoginUserRequest?){
        val isNetworkAvailable = isInternetAvailableInDevice(getApplication<Application>())
        if(!isNetworkAvailable){
            errorLiveData.postValue(
                ErrorCallBackData(
                    ErrorCallBackData.ErrorTypes.ERROR_NO_INTERNET_AVAILABLE,
                    "Please check your internet connection!"
                )
            )
            return
        }

        var response: Resource<LoginUserResponse>? = null
        // Setting value directly requires loginUser to be called on the main thread; the final
        // result is posted later from ioDispatcher.
        loginUserLiveData.value = Resource(Resource.Status.LOADING, null, null)
        viewModelScope.launch {
            withContext(ioDispatcher) {
                response = loginUserRequest?.let { onBoardRepo.loginUser(it) }
                loginUserLiveData.postValue(response)
            }
        }

    }

    // True when the active network goes over Wi-Fi, cellular or ethernet
    private fun isInternetAvailableInDevice(context: Context): Boolean {
        // Checks only that the active network uses one of three transports, not that it actually
        // reaches the internet, so Wi-Fi without internet access still counts as available.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the check uses NetworkCapabilities; older devices fall back to the legacy
        // NetworkInfo type. On both paths, no active network or any other transport gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
            return when (activeNetworkInfo.type) {
                ConnectivityManager.TYPE_MOBILE,
                ConnectivityManager.TYPE_WIFI,
                ConnectivityManager.TYPE_ETHERNET -> true
                else -> false
            }
        }
    }
}
