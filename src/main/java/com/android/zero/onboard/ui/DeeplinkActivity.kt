/*
 * Takes deep-link and call-notification intents, sends each one on to the right screen, then
 * closes itself. In onCreate, the MISS_CALL_NOTI and RECEIVE_CALL actions first cancel the
 * "meeting"-tagged notifications 101 and 102. RECEIVE_CALL also stops call audio and, when
 * InLiveViewModel reports a connected room, closes that room in a coroutine before routing.
 * Routing is done by handleIntent, which starts SplashActivity or CallCallActivity and then calls
 * finish.
 */
package com.android.zero.onboard.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import v4.AppContextHolder
import com.android.zero.call.MeetingCallManager
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.live.inlive.presentation.InLiveViewModel
import deeplink.DeepLinkHandler
import handlers.BaseComponentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.utils.AnalyticsFacade

class DeeplinkActivity:BaseComponentActivity() {
    val logTag = "DeeplinkActivity"

    val viewModel: InLiveViewModel by viewModels()
    /**
     * The link comes from the intent's data URI, or from the "deep_link" extra when that is empty.
     * The notification flag is read from the extra named "true".
     */
    fun handleIntent(intent: Intent) {
        Log.d(logTag, "handleIntent ${intent.extras?.toString()}")

        // If reading the extras throws, the result is null, so the method goes on as if the intent
        // had no extras.
        val bundle: Bundle? = try {
            intent.extras
        } catch (e: Exception) {
            null
        }

        var dataUri = intent.data?.toString()

        if (dataUri.isNullOrEmpty()) {
            dataUri = bundle?.getString("deep_link")
        }

        val path = DeepLinkHandler.extractPathSegment(dataUri)

        // A missing bundle or missing key counts as not from a notification, so the open is
        // tracked as deeplink_clicked.
        val isFromNotification = bundle?.getBoolean("true", false) ?: false

        if (isFromNotification) {
            AnalyticsFacade.instance.track("noti_clicked_status")
        } else {
            AnalyticsFacade.instance
                .track("deeplink_clicked")
        }

        val callIntent = Intent(this, CallCallActivity::class.java)
        val activityContext =
            if (AppContextHolder.isActivityContextInitialized()) AppContextHolder.activityContext else null
        // A null path makes path?.contains return null, which is not true, so that case also goes
        // to the splash unless CallCallActivity is current.
        if (activityContext !is CallCallActivity &&
            path?.contains("meeting") != true) {
            val intent = Intent(this, SplashActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                // This let does not check for null, so a null dataUri is still written as the
                // extra.
                dataUri.let {
                    putExtra("deep_link", dataUri)
                    putExtra("true", bundle?.getBoolean("true", false) ?: false)
                }
                addCategory(Intent.CATEGORY_LAUNCHER)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
            finish()
        } else {
            callIntent.apply {
                action = Intent.ACTION_MAIN
                dataUri.let {
                    putExtra("deep_link", dataUri)
                }
                addCategory(Intent.CATEGORY_LAUNCHER)
                // CLEAR_TOP with SINGLE_TOP brings an existing CallCallActivity forward instead of
                // stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or  Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(callIntent)
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // After clearing the notifications, control reaches the final else below, which handles
        // the intent.
        if(intent?.action == "MISS_CALL_NOTI"){
            val notificationManager =
                AppContextHolder.context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel("meeting", 101)
            val notificationManager2 =
                AppContextHolder.context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager2.cancel("meeting", 102)
        }

        if(intent?.action == "RECEIVE_CALL"){
            AnalyticsFacade.instance.track("receive_button_clicked_android")
            val notificationManager =
                AppContextHolder.context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel("meeting", 101)
            val notificationManager2 =
                AppContextHolder.context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager2.cancel("meeting", 102)

            MeetingCallManager.getInstance().stopAudio(true)
            AnalyticsFacade.instance.track("call_accepted_android")
            if(viewModel.isRoomConnected()) {
                // Close the connected room before the deep link is handled
                lifecycleScope.launch(Dispatchers.Main) {
                    // The connection is checked again because it can change before the coroutine
                    // runs. close() is called before handleIntent.
                    if(!viewModel.isRoomConnected()) {
                        return@launch
                    }
                    viewModel.close()
                    intent?.let {
                        handleIntent(it)
                    }
                }
            } else {
                intent?.let {
                    handleIntent(it)
                }
            }

        }else{
            intent?.let {
                handleIntent(it)
            }
        }
    }

    /**
     * Intents delivered later to this instance skip the notification cleanup in onCreate.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        Log.e(logTag, "new Intent ${newIntent?.extras?.toString()}")
        newIntent?.let {
            handleIntent(it)
        }

    }

}
