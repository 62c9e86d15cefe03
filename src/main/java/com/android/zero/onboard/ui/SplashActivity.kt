/*
 * Shows the splash screen, starts setup work, and routes onward once the splash has been up long
 * enough. onCreate records the start time and counts the launch in PERSIST_PREF. It requests an
 * FCM token or advertising ID only when none is stored. It then registers the view-model observers
 * and asks for the app config. navigateAfterSplash enforces the two-second minimum by reposting
 * itself. fetchGuestSession registers a guest user, and showRetryDialog lets the user run it
 * again.
 */
package com.android.zero.onboard.ui

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.ads.identifier.AdvertisingIdClient
import androidx.databinding.DataBindingUtil
import v4.AppContextHolder
import app.base.BaseActivity
import app.callbacks.TaskCompleteListener
import app.callbacks.UiEventObserver
import app.callbacks.ViewStateObserver
import com.android.zero.R
import com.android.zero.call.CallObserver
import com.android.zero.onboard.models.OnBoardGuestRequest
import com.android.zero.onboard.viewmodels.OnBoardingViewModel
import com.google.common.util.concurrent.Futures
import com.google.firebase.messaging.FirebaseMessaging
import app.databinding.SplashBinding
import deeplink.DeepLinkHandler
import app.common.callbacks.GenericBottomSheet
import app.onboard.handlers.AdvertisingCallback
import app.onboard.handlers.DelayedRunnable
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.utils.AppPreferences
import java.util.concurrent.Executors

class SplashActivity : BaseActivity(){

    val logTag: String = "SplashActivity"

    var deviceId: String? = null
    lateinit var guestId : String

    val viewModel: OnBoardingViewModel by viewModel()

    var advertisingId: String? = null

    lateinit var binding: SplashBinding

    var splashShown = false

    val splashDelayMillis = 2_000

    /**
     * Set at the start of onCreate. navigateAfterSplash measures the minimum splash time from this
     * value.
     */
    var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        // Each start counts as a launch; the hub asks a signed-in user for a review after the fifth.
        getSharedPreferences("PERSIST_PREF", MODE_PRIVATE).run { edit().putInt("launch_count", getInt("launch_count", 0) + 1).apply() }
        binding = DataBindingUtil.setContentView(this, R.layout.call_call_splash)
        binding.appNameText.text = AppContextHolder.appConfig?.splashText?: getString(R.string.new_gen_app)
        AppPreferences.getLocationName(this)
        intent?.let {
            Log.d(logTag, "onCreate: ${it.data}")
        }
        if (deviceId == null) {
            val fcmToken = AppPreferences.getFirebaseToken(this@SplashActivity)
            if (fcmToken.isNullOrEmpty()) {
                //initiate local FCM Token
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskCompleteListener(this, 1))
            }
        }
        if (advertisingId == null) {
            val aaid = AppPreferences.getAaid(this@SplashActivity)
            if (aaid.isNullOrEmpty()) {
                if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(this)) {
                    // The advertising-ID future completes on a new single-thread executor, so
                    // AdvertisingCallback runs off the main thread.
                    val advertisingInfo =
                        AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                    Futures.addCallback(
                        advertisingInfo,
                        AdvertisingCallback(this),
                        Executors.newSingleThreadExecutor()
                    )
                } else {
                    Log.e(logTag, "Not available")
                }
            }
        }
        viewModel.guestLiveData.observe(this@SplashActivity, ViewStateObserver(this, 6))
        viewModel.errorLiveData.observe(this@SplashActivity, UiEventObserver(this, 7))
        viewModel.appConfigLiveData.observe(this@SplashActivity , CallObserver(this, 3))
        viewModel.fetchAppConfigAction(androidx.core.widget.b_2(this, 4))

        // The extras are only logged here. Routing reads them again in navigateAfterSplash.
        val jsonObject = intent?.extras

        val param = jsonObject?.toString()

        Log.d(logTag, "newCreate $param")

    }


    fun navigateAfterSplash() {
        val elapsed = System.currentTimeMillis() - startTime
        // If called at 1500 ms, the check fails, and DelayedRunnable is posted for the remaining
        // 500 ms. At exactly 2000 ms the check also fails, and the runnable is posted with zero
        // delay.
        if (elapsed > splashDelayMillis) {

            // Both the config and the guest observers call this; the splash routes only once.
            if(splashShown && !isFinishing) {
                val intent = intent

                val bundle: Bundle? = intent.extras

                var dataUri = intent.data?.toString()

                // The link is resolved as in DeeplinkActivity: the data URI first, then the
                // "deep_link" extra.
                if (dataUri.isNullOrEmpty()) {
                    dataUri = bundle?.getString("deep_link")
                }

                Log.d("BaseActivity", "Splash-onIntent")

                dataUri?.let {
                    Log.d("BaseActivity", "Splash $it")
                }

                DeepLinkHandler.routeDeepLink(this, dataUri, bundle, intent)
            }


            splashShown = true

        } else {
            Handler().postDelayed(
                DelayedRunnable(
                    elapsed,
                    this
                ), splashDelayMillis - elapsed)
        }
    }

    fun fetchGuestSession() = with(viewModel) {
        // guestId is a lateinit set only here. The request sends deviceId, which may be null,
        // along with the stored advertising ID and this guest ID.
        guestId = AppPreferences.generateGuestId(this@SplashActivity)
        viewModel.registerGuestUserAction(
            OnBoardGuestRequest(
                deviceId,
                AppPreferences.getAaid(this@SplashActivity),
                guestId
            )
        )
        // The progress bar is shown once the registration request is sent.
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The sheet has no negative label. Its positive button calls fetchGuestSession again, and its
     * negative callback does nothing.
     */
    fun showRetryDialog() {

        val msg = getString(R.string.unable_to_connect_computer)
        val title = getString(R.string.something_went_wrong_retry)
        GenericBottomSheet.newInstance(title,
            msg,
            getString(R.string.try_again),
            null , object : GenericBottomSheet.Callback{
                override fun oPositiveClick() {
                    fetchGuestSession()
                }

                override fun oNegativeClick() {

                }

            }).show(supportFragmentManager, "GenericBottomSheet")
    }

    companion object {
        const val NO_FLAG = 0
    }
}
