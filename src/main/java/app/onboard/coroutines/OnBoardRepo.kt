/*
 * Wraps onboarding network calls and reverse geocoding of a coordinate. The three API methods pass
 * an OnBoardApi call to the inherited safeApiCall. The two address methods run on the IO
 * dispatcher and keep only the first match. When nothing is found, or when any exception is
 * caught, they return null instead of throwing, after logging the error and recording it to
 * Crashlytics.
 */
package app.onboard.coroutines

import android.content.Context
import android.location.Geocoder
import android.util.Log
import com.android.zero.R
import com.android.zero.feed.data.models.geocode.GeocodeResponse
import com.android.zero.feed.data.models.geocode.GeocoderDataSet
import com.android.zero.onboard.models.LoginUserRequest
import com.android.zero.onboard.models.OnBoardGuestRequest
import com.google.android.libraries.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.injection.BaseRepo
import app.network.BaseRemoteDataSource
import app.onboard.api.OnBoardApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale

class OnBoardRepo(
    private val onBoardApi: OnBoardApi
) : BaseRepo() {

    /**
     * Both geocoding methods switch to this dispatcher, because Geocoder lookups and the HTTP
     * request block.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun fetchAppConfig() = safeApiCall { onBoardApi.fetchAppConfig() }

    /**
     * The request's type is also sent as the separate status argument.
     */
    suspend fun loginUser(request: LoginUserRequest) = safeApiCall { onBoardApi.loginUser(
        request = request,
        status = request.type
    ) }

    suspend fun postRegisterUser(request: OnBoardGuestRequest)  = safeApiCall { onBoardApi.postRegisterUser(
        request = request
    ) }

    /**
     * Uses the platform Geocoder with the device's default locale.
     */
    suspend fun getAddressFromLatLang(context: Context, latLng: LatLng): GeocoderDataSet? = withContext(dispatcher) {
        var addressResponse: GeocoderDataSet? = null
        val geocoder =
            Geocoder(context, Locale.getDefault())
        try {
            val addresses =
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1) // here 1 represent max location result to returned

            // A null or empty address list leaves the result null.
            if (!addresses.isNullOrEmpty()) {
                addressResponse = GeocoderDataSet(addresses[0], latLng)
            }
        } catch (e: IOException) {
            Log.e("Address", e.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            Log.e("Address", exception.toString())
        }
        addressResponse
    }

    /**
     * Returns the same result shape as getAddressFromLatLang, but asks the remote geocoding
     * service, using the app's maps key and the user's saved language.
     */
    suspend fun getAddressFromLatLongThroughGoogleAPI(latLng: LatLng, context: Context): GeocoderDataSet? = withContext(dispatcher) {
        var addressResponse: GeocoderDataSet? = null
        try {
            val lat = latLng.latitude
            val lng = latLng.longitude
            val key =context.getString(R.string.google_maps_key)
            val defaultLocale = "en"
            // language chosen by the user, falling back to the default locale
            val sharedPreferences = context.getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE)
            // getString returns the non-null default "en" when no language has been saved, so the
            // !! passes in that case.
            val language = sharedPreferences.getString("SELECTED_LANGUAGE_KEY",defaultLocale)!!
            val response: GeocodeResponse? = BaseRemoteDataSource.getAddressFromLatLong(lat,lng,key,language)
            // A null response or any other status, for example ZERO_RESULTS, leaves the result
            // null; only an OK response reaches results[0].
            if (response?.status == "OK") {
                Log.d("Address list = ",response.results.toString())
                addressResponse = GeocoderDataSet(response.results[0], latLng)
            }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("Address", e.toString())
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            Log.e("Address", exception.toString())
        }
        addressResponse
    }
}
