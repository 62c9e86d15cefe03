/*
 * Runs the outgoing-call ringing screen for one remote user. When launched with the EndCall flag,
 * onCreate tears the call down. Otherwise it inflates the ringing layout, fills in the callee from
 * the intent or from CallToUser, arms a 30-second CallTimeoutTask and starts the call coroutine
 * for the stored self user. Clicks on the mic, speaker, call and disconnect views all go through
 * onClick to InLiveViewModel, and a Bluetooth ACL receiver switches the audio route as headsets
 * come and go. disconnectCall is the shared teardown: it stops audio and the CallStateHolder
 * timers, closes the room or session, resets the call singletons, stops OngoingCallService and
 * returns to CallCallActivity.
 */
package com.android.zero.live.beforelive.presentation

import app.live.grid.BaseCallActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.callbacks.UiEventObserver
import app.live.coroutines.DisconnectCallCloseCoroutine
import app.live.coroutines.disconnectCallCoroutine
import app.live.coroutines.startCallCoroutine
import kotlin.jvm.internal.Ref
import callstate.CallStateHolder
import callstate.CallTimeoutTask
import com.android.shuru.live.beforelive.data.CallToUser
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.zero.R
import com.android.zero.call.MeetingCallManager
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.feed.data.models.User
import com.android.zero.live.inlive.presentation.InLiveViewModel
import com.android.zero.service.OngoingCallService
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.AbstractUserRowBinding
import data.json.JsonMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Timer
import deeplink.LiveCallHelper
import app.network.ApiClient
import app.utils.applyBackgroundColor
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.hide
import app.utils.pxToDp
import app.utils.show
import app.utils.showShortToast
import v4.AppContextHolder

/**
 * The activity is its own click listener, so one onClick serves four views and tells them apart by
 * comparing the clicked view with the binding's fields.
 */
class RingingActivity : BaseCallActivity(), View.OnClickListener {
    /**
     * Taken from the "RECEIVER" extra, or rebuilt from CallToUser when that extra is absent; on
     * the EndCall path it is never set.
     */
    var remoteUser: User? = null
    /**
     * Read from the "HashID" extra; when it is null, no timeout timer is armed and no call
     * coroutine is started.
     */
    private var hashId: String? = null
    /**
     * Assigned only on the non-EndCall branch of onCreate, so anything that touches binding
     * expects the ringing layout to have been inflated.
     */
    lateinit var binding: AbstractUserRowBinding
    val inLiveViewModel: InLiveViewModel by viewModels()
    val goLiveViewModel: GoLiveViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this)[RingingViewModel::class.java]
        // The EndCall path skips all view setup; disconnectCall itself also starts
        // CallCallActivity and finishes this activity.
        if (intent.getBooleanExtra("EndCall", false)) {
            lifecycleScope.launch { disconnectCall(this@RingingActivity) }
            startActivity(Intent(this, CallCallActivity::class.java))
        } else {
            binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.ringing_activity, null, false
            )
            setContentView(binding.root)
            remoteUser = intent.getParcelableExtra("RECEIVER")
            hashId = intent.getStringExtra("HashID")
            // The observer body is empty, so this only subscribes cameraOnLiveData for this
            // activity's lifecycle and ignores the values.
            inLiveViewModel.cameraOnLiveData.observe(this) { }
            binding.callDisconnect.setOnClickListener(this)
            binding.mic.setOnClickListener(this)
            binding.callButton.setOnClickListener(this)
            binding.speaker.setOnClickListener(this)
            // Fallback for launches without the "RECEIVER" extra: the callee is built from the
            // fields held in the CallToUser object.
            if (remoteUser == null) {
                val callToUser = CallToUser
                remoteUser = User(
                    name = callToUser.name,
                    userId = callToUser.userId,
                    imageUrl = CallToUser.userImage,
                    profession = callToUser.profession
                )
            }
            binding.countText.text = remoteUser?.name?.trim()
            // The !! holds here because remoteUser was set either from the intent or by the
            // fallback just above.
            binding.userImage.bindUser(remoteUser!!, 50)
            showConnectingState()
            binding.callButton.background = createBackground(
                R.color.green_connect, pxToDp(100F), pxToDp(0F), 0, this
            )
            intent.getStringExtra("LinkUrl")?.let {
                binding.messageText.setText(it)
            }
            // Both the timeout and the call start depend on a hash id. CallTimeoutTask fires after
            // 30000 ms, that is 30 seconds, unless disconnectCall cancels delayTimer first.
            hashId?.let { hashId ->
                CallStateHolder.delayTimer = Timer()
                CallStateHolder.delayTimer.schedule(CallTimeoutTask(), 30000L)
                val sharedPreferences = AppContextHolder.context.getSharedPreferences("USER_PREF", MODE_PRIVATE)
                // The empty-string default means "no saved user". In that case user stays null and
                // startCallCoroutine is never launched, though the timeout is still armed.
                val userJson = sharedPreferences.getString("user_object", "")
                var user: User? = null
                if (!userJson.isNullOrEmpty()) {
                    user = JsonMapper.fromJson(
                        userJson,
                        User::class.java
                    )
                }
                // selfUser is set whether or not the saved user JSON was found or parsed.
                goLiveViewModel.selfUser = LiveCallHelper.createSelfUser()
                user?.let {
                    lifecycleScope.launch {
                        startCallCoroutine(hashId, it)
                    }
                }
            }
        }

        // Runs on both branches, so the event is logged and the receiver is registered even when
        // the activity was opened only to end a call.
        eventTracker.logEvent("call_dialed_android")
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }
        registerReceiver(receiver, filter)
    }

    /**
     * ACL connected routes audio to BLUETOOTH, and ACL disconnected routes it back to EARPIECE.
     * ACTION_ACL_DISCONNECT_REQUESTED is in the filter but has no branch, so it changes nothing.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)

            when (action) {
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    // Handle device connected
                    inLiveViewModel.switchAudioOutput("BLUETOOTH")
                }

                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    // Handle device disconnected
                    inLiveViewModel.switchAudioOutput("EARPIECE")
                }
            }
        }
    }

    /**
     * super is not called, so Back does not finish this screen; it opens CallCallActivity on top
     * instead.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val intent = Intent(this, CallCallActivity::class.java)
        startActivity(intent)
    }

    /**
     * The add-contact row is hidden while in picture-in-picture and shown again on leaving it.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        if (isInPictureInPictureMode) {
            binding.addTpContactLl.hide()
        } else {
            binding.addTpContactLl.show()
        }
    }

    // Function to disconnect active streaming
    suspend fun disconnectCall(context: Context): Any? {
        // This is assigned only inside the coroutine launched in the room-connected branch. launch
        // does not wait, so the function can return before the assignment and give back null.
        var userObject: Any? = null
        // Audio and both timers stop before endedLiveData is posted, so the delayed
        // CallTimeoutTask cannot fire after teardown; purge drops the cancelled tasks from each
        // timer's queue.
        MeetingCallManager.getInstance().stopAudio()
        CallStateHolder.timer.cancel()
        CallStateHolder.timer.purge()
        CallStateHolder.delayTimer.cancel()
        CallStateHolder.delayTimer.purge()
        CallStateHolder.endedLiveData.postValue(true)
        // Before the room is connected, only disconnectCallCoroutine runs. After it connects, the
        // close coroutine runs and the meeting session is also cancelled on the server.
        if (!inLiveViewModel.isRoomConnected()) {
            lifecycleScope.launch { disconnectCallCoroutine() }
        } else {
            // This scope is built from Dispatchers.Main and a fresh Job rather than
            // lifecycleScope, so the finish() further down does not cancel it.
            CoroutineScope(Dispatchers.Main + Job()).launch {
                userObject = Ref.ObjectRef<Boolean>().also { DisconnectCallCloseCoroutine(it, this@RingingActivity) }.element
            }

            // StartLiveIntent.roomId is read here, before resetValues below clears
            // StartLiveIntent, so this order must be kept.
            ApiClient.createService("https://api.voicecall.example").cancelMeetingSession(StartLiveIntent.roomId)
        }
        CallToUser.resetValue()
        StartLiveIntent.resetValues()
        // Searches the running services by class name. stopService is called only when
        // OngoingCallService is found.
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var serviceRunning = false
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (OngoingCallService::class.java.name == service.service.className) {
                serviceRunning = true
                break
            }
        }
        if (serviceRunning) {
            val stopIntent = Intent(context, OngoingCallService::class.java)
            context.stopService(stopIntent)
        }
        // Every teardown ends on CallCallActivity, and this activity finishes.
        val intent = Intent(context, CallCallActivity::class.java)
        context.startActivity(intent)
        finish()
        return userObject
    }

    override fun onClick(view: View) {
        if (view == binding.mic) {
            if (inLiveViewModel.isRoomConnected()) {
                // The icon shows mic-off only when muteLocalPeer returns true; a false or null
                // result shows mic-on.
                if (inLiveViewModel.muteLocalPeer() == true) {
                    this.findViewById<ImageView>(R.id.mic)!!.setImageResource(R.drawable.ic_mic_off)
                } else {
                    this.findViewById<ImageView>(R.id.mic)!!.setImageResource(R.drawable.ic_mic_on)
                }
            } else {
                this.showShortToast("Please wait, call is connecting...")
            }
        } else if (view == binding.callButton) {
            // The call button only reapplies the connecting UI; it starts no new call.
            showConnectingState()
        } else if (view == binding.callDisconnect) {
            lifecycleScope.launch {   disconnectCall(this@RingingActivity)}

        } else if (view == binding.speaker) {
            // The audio picker opens only after the room has connected; before that a toast is
            // shown, as for the mic.
            if (inLiveViewModel.isRoomConnected()){
                val checkDrawable =  ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_check_audio)

                val bottomSheetDialog = BottomSheetDialog(this)
                val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_speaker, null)
                val phoneSpeaker = bottomSheetView.findViewById<TextView>(R.id.phoneSpeaker)!!
                val loudSpeaker = bottomSheetView.findViewById<TextView>(R.id.loudSpeaker)!!
                val bluetoothSpeaker = bottomSheetView.findViewById<TextView>(R.id.speakerBluetooth)!!
                val wiredSpeaker = bottomSheetView.findViewById<TextView>(R.id.wiredSpeaker)!!
                val autoSpeaker = bottomSheetView.findViewById<TextView>(R.id.autoSpeaker)!!
                val layoutParent = bottomSheetView.findViewById<LinearLayout>(R.id.speakerBottomSheet)!!
                val listAudioDevices = inLiveViewModel.getAudioDeviceList()
                listAudioDevices?.let {
                    // With three or fewer devices, no sheet is shown and the output toggles
                    // between EARPIECE and SPEAKER_PHONE. For example, with [EARPIECE,
                    // SPEAKER_PHONE, BLUETOOTH] and current output BLUETOOTH, neither branch
                    // matches and nothing changes.
                    if (listAudioDevices.size<=3){
                        if (inLiveViewModel.getAudioOutputDevice() == "EARPIECE") {
                            inLiveViewModel.switchAudioOutput("SPEAKER_PHONE")
                        } else if (inLiveViewModel.getAudioOutputDevice() == "SPEAKER_PHONE") {
                            inLiveViewModel.switchAudioOutput("EARPIECE")
                        }
                    }else{
                        // With four or more devices, only the rows for reported devices are shown.
                        // autoSpeaker is never shown by this loop, so its visibility comes from
                        // the layout alone.
                        for (i in listAudioDevices.indices) {
                            if (listAudioDevices.get(i) == "EARPIECE") {
                                phoneSpeaker.show()
                            }

                            if (listAudioDevices.get(i) == "SPEAKER_PHONE") {
                                loudSpeaker.show()
                            }
                            if (listAudioDevices.get(i) == "BLUETOOTH") {
                                bluetoothSpeaker.show()
                            }
                            if (listAudioDevices.get(i) == "WIRED_HEADSET") {
                                wiredSpeaker.show()
                            }
                        }
                        layoutParent.background = createBackground(R.color.white, dpToPx(12.0F), 0, 0, this, "#FFFFFF")
                        // The row for the current output gets a check drawable at its end. A value
                        // outside these five cases marks no row.
                        when(inLiveViewModel.getAudioOutputDevice()){
                            "SPEAKER_PHONE" -> {
                                loudSpeaker.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_speaker), null,checkDrawable,null)
                            }
                            "EARPIECE" -> {
                                phoneSpeaker.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_ear_speaker), null,checkDrawable,null)

                            }
                            "AUTOMATIC" -> {
                                autoSpeaker.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_speaker), null,checkDrawable,null)

                            }
                            "WIRED_HEADSET" -> {
                                wiredSpeaker.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_headset_speaker), null,checkDrawable,null)

                            }
                            "BLUETOOTH" -> {
                                bluetoothSpeaker.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_bluetooth_speaker), null,checkDrawable,null)
                            }
                        }

                        // Each row switches to its own output and dismisses the sheet. Picking the
                        // current output again still calls switchAudioOutput.
                        phoneSpeaker.setOnClickListener {
                            inLiveViewModel.switchAudioOutput("EARPIECE")
                            bottomSheetDialog.dismiss()
                        }

                        loudSpeaker.setOnClickListener {
                            inLiveViewModel.switchAudioOutput("SPEAKER_PHONE")
                            bottomSheetDialog.dismiss()
                        }
                        bluetoothSpeaker.setOnClickListener {
                            inLiveViewModel.switchAudioOutput("BLUETOOTH")
                            bottomSheetDialog.dismiss()
                        }
                        autoSpeaker.setOnClickListener {
                            inLiveViewModel.switchAudioOutput("AUTOMATIC")
                            bottomSheetDialog.dismiss()
                        }
                        wiredSpeaker.setOnClickListener {
                            inLiveViewModel.switchAudioOutput("WIRED_HEADSET")
                            bottomSheetDialog.dismiss()
                        }

                        bottomSheetDialog.setCancelable(true)
                        bottomSheetDialog.setContentView(bottomSheetView)
                        bottomSheetDialog.show()
                    }
                }
            }else{
                this.showShortToast("Please wait, call is connecting...")
            }
        }
    }

    /**
     * Reached from onCreate and from the call button. It shows mic and disconnect, hides the call
     * button and subscribes UiEventObserver to CallStateHolder.liveData.
     */
    private fun showConnectingState() {
        binding.mic.show()
        binding.callDisconnect.show()
        binding.callButton.hide()
        binding.timeText.text = "Phone is connecting..."
        binding.mic.applyBackgroundColor("#7AA3E0", dpToPx(100F), 0, 0)
        binding.speaker.applyBackgroundColor("#7AA3E0", dpToPx(100F), 0, 0)
        // Each call adds another observer bound to this activity, so clicking the call button
        // repeatedly adds more observers. A missed call (CallTimeoutTask) ends the call.
        CallStateHolder.liveData.observe(this, UiEventObserver(this, 5))
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Registered in onCreate on both paths, so it is released here on both.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Opens this screen for result with request code 100. hashId and linkUrl may be null, which
     * suppresses the call start and the message text; isVideoCall is put in the intent but not
     * read in this class.
     */
    companion object Launcher {
        fun start(
            remoteUser: User, activity: Activity, hashId: String?, linkUrl: String?, isVideoCall: Boolean
        ) {
            val intent = Intent(activity, RingingActivity::class.java).apply {
                putExtra("RECEIVER", remoteUser)
                putExtra("HashID", hashId)
                putExtra("LinkUrl", linkUrl)
                putExtra("isVideoCall", isVideoCall)
            }
            activity.startActivityForResult(intent, 100)
        }
    }

    /**
     * Maps an audio mode to the speaker button's icon. SPEAKER_PHONE, AUTOMATIC and any unknown
     * string all get ic_speaker.
     */
    fun updateSpeakerIcon(mode: String) {
        val iconRes = when (mode) {
            "EARPIECE" -> R.drawable.ic_ear_speaker
            "WIRED_HEADSET" -> R.drawable.ic_headset_speaker
            "BLUETOOTH" -> R.drawable.ic_bluetooth_speaker
            else -> R.drawable.ic_speaker
        }

        binding.speaker.setImageResource(iconRes)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The resultCode is compared with 100, the same number Launcher uses as the request code,
        // and the activity finishes only on that exact code.
        if (resultCode == 100) {
            finish()
        }
    }
}
