/*
 * Runs the in-call screen for a live room, which is either a one-to-one call shown as two video
 * tiles or a grid surface. onCreate builds the view binding by hand, fetches a room token, opens
 * the room through InLiveViewModel and wires every control to this activity's onClick. onStart
 * then lays out the tiles from the peers already in the room. Room, role and token values are
 * shared through StartLiveIntent, and the call-ended signal goes through CallStateHolder. onStart
 * and the click handlers rely on binding and both tiles, which exist only after the non-EndCall
 * path of onCreate. returnToCallScreen is the single exit: it leaves the room, stops the
 * ongoing-call service and hands over to CallCallActivity.
 */
package com.android.zero.live.inlive.presentation

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.PictureInPictureParams
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.util.Rational
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.inlive.data.UserMetaData
import com.android.shuru.live.util.ShuruCallerAudioOnly
import com.android.shuru.live.util.ShuruHostCaller
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.common.views.ZeroTextViewMedium
import com.android.zero.feed.data.models.User
import com.android.zero.service.OngoingCallService
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.network.ApiClient
import app.utils.PermissionUtils
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.show
import app.utils.showLongToast
import app.utils.showShortToast
import app.live.grid.BaseCallActivity
import app.callbacks.UiEventObserver
import app.live.grid.ConnectionTimerTask
import app.live.grid.LiveGridItemView
import app.live.grid.onlyCallSetup
import app.live.grid.onlyCallSetupLocal
import app.live.grid.onlyCallSetupRemote
import databinding.InLiveBinding
import deeplink.DataSentRunnable
import live.grid.LiveGrid
import data.json.JsonMapper
import events.PeerDetails
import v4.AppContextHolder
import callstate.CallStateHolder
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class InLiveActivity : BaseCallActivity(), View.OnClickListener {

    companion object{
        @JvmStatic
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, InLiveActivity::class.java))
        }
    }

    /**
     * Activity-scoped view model that holds the room delegate, the connection timer and the mute
     * state, all of which the handlers below query.
     */
    val inLiveViewModel by viewModels<InLiveViewModel>()
    lateinit var binding: InLiveBinding
    private lateinit var liveGrid: LiveGrid
    /**
     * Created in onCreate before the EndCall check, so onPause and onResume can use it on both
     * paths.
     */
    private lateinit var lock: PowerManager.WakeLock
    val logTag = "InliveActivity"
    lateinit var liveRemote: LiveGridItemView
    lateinit var liveLocal: LiveGridItemView
    var remoteUser: User? = null
    /**
     * False while the remote tile fills the layout, as onStart and the picture-in-picture exit
     * leave it. True after swapVideoViews has put the local tile at full screen.
     */
    private var swapped = false
    /**
     * Request codes that onRequestPermissionsResult matches to tell the camera result from the
     * microphone result.
     */
    val cameraPermissionRequest = 222
    val audioPermissionRequest = 333
    private var currentUser : User? = null
    var pendingTimerTask: TimerTask? = null

    /**
     * Keeps onStart from adding the remote tile again each time the activity is restarted.
     */
    private var childAdded : Boolean = false
    var inPictureInPicture = false
    /**
     * Registered with observeForever in onCreate, so it stays active while the activity is stopped
     * and has to be removed by hand.
     */
    private val endedObserver = UiEventObserver(this, 6)

    override fun onDestroy() {
        // observeForever is not tied to the lifecycle, so without this removal the observer would
        // outlive the activity. On the EndCall path it was never added, and LiveData ignores
        // removing an observer it does not hold.
        CallStateHolder.endedLiveData.removeObserver(endedObserver)
        super.onDestroy()
    }

    /**
     * Tears the call down in a fixed order: timer, room, call-state signal, service, shared start
     * values. Then it opens the call list and finishes, so this screen does not stay behind the
     * new one.
     */
    fun returnToCallScreen(){
        runOnUiThread { pendingTimerTask?.cancel() }
        if(inLiveViewModel.isRoomConnected()){
            // Runs asynchronously, so finish() below does not wait for the leave to complete.
            lifecycleScope.launch {
                inLiveViewModel.delegate.leaveRoom()
            }
        }

        // Posted rather than set because this method may be reached from a background thread, for
        // example through the connection timer task.
        CallStateHolder.callStateLiveData.postValue(true)
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var serviceRunning = false
        // On current Android versions this list holds only the caller's own services, which is
        // enough to find OngoingCallService.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (OngoingCallService::class.java.name == service.service.className) {
                serviceRunning = true
                break
            }
        }
        if (serviceRunning) {
            val intent = Intent(this, OngoingCallService::class.java)
            stopService(intent)
        }
        // Clears the shared start values so the next call does not reuse this call's room, role or
        // token.
        StartLiveIntent.resetValues()
        val intent = Intent(this, CallCallActivity::class.java)
        // The binding exists only when onCreate took the normal path, so an EndCall start opens
        // CallCallActivity without the open extra.
        if(::binding.isInitialized){
            intent.putExtra("open", true)
        }
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {

        // Back enters picture-in-picture through the same route as leaving the app, instead of
        // closing the call.
        onUserLeaveHint()
    }

    val fullScreenParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    /**
     * Floating tile of 140 by 200 dp anchored to the bottom-right corner. onCreate adds a 20 px
     * margin on the right and bottom edges.
     */
    val pipParams = FrameLayout.LayoutParams(dpToPx(140f), dpToPx(200f), Gravity.BOTTOM or Gravity.END)

    val defaultParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseCallActivity>.onCreate(savedInstanceState)
        var powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The proximity lock blanks the screen while the phone is held to the ear. It is released
        // in onPause and taken again in onResume.
        lock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "sampleapp:wakelocktag")
        if(!lock.isHeld){
            lock.acquire()
        }
        // Margins are in pixels: left 0, top 0, right 20, bottom 20.
        pipParams.setMargins(0, 0, 20, 20)
        val keyguardManager = AppContextHolder.context.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // The lock-screen flags are added only when the device is locked, so an incoming call can
        // show and wake the screen over the keyguard.
        if(keyguardManager.isDeviceLocked) {
            this.window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
                setShowWhenLocked(true)
                setTurnScreenOn(true)
            }else {
                this.window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
            }
        }
        // A start carrying EndCall skips building the UI entirely and goes straight back to the
        // call screen.
        val endCall = intent.getBooleanExtra("EndCall", false)
        if(!endCall){
            // Inflated without a parent, so the root's own layout params are not applied until
            // setContentView attaches it.
            val view = layoutInflater.inflate(R.layout.in_live_activitiy, null, false)
            // Each required view must exist, otherwise the layout is reported as broken
            val bottomPanel = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottomPanel)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottomPanel))
            val callLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.callLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.callLayout))
            val connecting = ViewBindings.findChildViewById<ZeroTextViewMedium>(view, R.id.connecting)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.connecting))
            val endCallView = ViewBindings.findChildViewById<ImageView>(view, R.id.end_call)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.end_call))
            val liveSurface = ViewBindings.findChildViewById<LiveGridCustomView>(view, R.id.live_surface)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.live_surface))
            val muteIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.muteIcon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.muteIcon))
            val speaker = ViewBindings.findChildViewById<ImageView>(view, R.id.speaker)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.speaker))
            val switchCamera = ViewBindings.findChildViewById<ImageView>(view, R.id.switchCamera)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.switchCamera))
            val videoIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.videoIcon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.videoIcon))
            // The constructor arguments follow the order of the binding's fields, with the root
            // ConstraintLayout first.
            binding = InLiveBinding(
                view as ConstraintLayout,
                bottomPanel,
                callLayout,
                connecting,
                endCallView,
                liveSurface,
                muteIcon,
                speaker,
                switchCamera,
                videoIcon
            )

            // The two tiles differ here only in the boolean flag. Both must exist before
            // setOnClickListeners registers them and before onStart adds them to callLayout.
            liveRemote = LiveGridItemView(this, null, false)
            liveLocal = LiveGridItemView(this, null, true)

            setContentView(binding.root)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 9:16 portrait shape for the picture-in-picture window.
                val rational = Rational(9, 16)
                val builder = PictureInPictureParams.Builder().setAspectRatio(rational).build()
                this.setPictureInPictureParams(builder)
            }
            // The room is opened here only when mic permission is already held and no room is
            // connected; the control listeners are wired on both paths.
            if(PermissionUtils.checkMicPermission(this) && !inLiveViewModel.isRoomConnected()){
                setOnClickListeners()
                lifecycleScope.launch {
                    val apiService = ApiClient.createService("https://api.sampleapp.example")
                    val msRoomId = StartLiveIntent.msRoomId
                    val role = StartLiveIntent.rolesTypes.roleValue
                    // A network failure counts as no reply, so the token is left as
                    // StartLiveIntent already holds it and open() is still tried.
                    val hmsAuthToken = try { apiService.getMeetingAuthToken(msRoomId, role) } catch (e: IOException) { null }
                    if(hmsAuthToken?.isSuccessful == true){
                        // A failed or unreachable token request still goes on to open(); a
                        // successful reply with no body stores an empty token.
                        StartLiveIntent.hmsAuthToken = hmsAuthToken.body()?.token ?: ""
                    }
                    // A new Timer fires ConnectionTimerTask once, 30 * 1000 = 30000 ms from now.
                    // It is scheduled before open() so that the countdown covers the connection
                    // attempt.
                    inLiveViewModel.timer = Timer()
                    inLiveViewModel.timer?.schedule(ConnectionTimerTask(inLiveViewModel),30 * 1000L)
                    // open() suspends until the attempt ends. Only a true result logs the start
                    // event and marks the room as open.
                    val connected = inLiveViewModel.delegate.open()
                    if(connected){
                        eventTracker.logEvent("room_started_incoming_android")

                        StartLiveIntent.isOpen = true
                    }
                }
            }else{
                setOnClickListeners()
            }

            lifecycleScope.launch {
                // Runs on every normal start, whether or not the room was opened above.
                inLiveViewModel.delegate.observeRtc()
            }

            // The end-call button is not part of setOnClickListeners, so it is wired here for both
            // branches.
            binding.endCall.setOnClickListener(this)

            // A call-type meeting uses the two-tile layout, and every other type uses the grid
            // surface. The local tile gets the stored user, parsed from the JSON in USER_PREF; a
            // missing or empty entry leaves it unbound.
            if(StartLiveIntent.meetingTypes?.typeValue == "call"){
                binding.liveSurface.visibility = View.GONE
                binding.callLayout.visibility = View.VISIBLE
                val sharedPreferences = AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
                val userJson = sharedPreferences.getString("user_object", "")
                val user: User? = if (userJson.isNullOrEmpty()) null else JsonMapper.fromJson(userJson, User::class.java)
                if (user != null) {
                    liveLocal.bindUser(user, true)
                }
            }else{
                binding.callLayout.visibility = View.GONE
                binding.connecting.visibility = View.GONE
                binding.liveSurface.visibility = View.VISIBLE
            }
            // Set on both branches because onStart calls onRtcClosed on it in its non-call branch.
            liveGrid = binding.liveSurface

            // Bluetooth connection changes drive audio routing in bluetoothReceiver.
            val filter = IntentFilter().apply {
                addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            }
            this.registerReceiver(this.bluetoothReceiver, filter)

            inLiveViewModel.mutedLiveData.observe(this) {
                // The emitted value is ignored: the icon reads isMuted() again, which also takes
                // the audio permission into account.
                updateMicIcon(inLiveViewModel.isMuted())
            }
            // A call ended elsewhere (End Call in the notification) closes this screen too, also
            // while it is covered; an end left from an earlier call is not this one's.
            CallStateHolder.endedLiveData.value = false
            CallStateHolder.endedLiveData.observeForever(endedObserver)

        }else{
            returnToCallScreen()
            // Raised after returnToCallScreen so other observers of endedLiveData learn that the
            // call is over. This activity never registered its observer on this path.
            CallStateHolder.endedLiveData.value = true
        }

        // Runs on both paths, and updateSpeakerIcon skips the icon when the binding was never
        // built.
        val audioOutput = inLiveViewModel.getAudioOutputDevice()
        audioOutput?.let { updateSpeakerIcon(it) }
    }

    fun updateMicIcon(muted: Boolean){
        // The off icon also shows when audio permission is missing, even if the stream is not
        // muted. For example, muted = false with permission denied still shows ic_mic_off_new.
        if(muted or !PermissionUtils.hasAudioPermission(this, this)){
            binding.muteIcon.setImageResource(R.drawable.ic_mic_off_new)
        }else {
            binding.muteIcon.setImageResource(R.drawable.ic_mic_new_on)
        }
    }

    /**
     * Each call removes both tiles and re-adds one at full screen, alternating between remote and
     * local, with the other floating over it.
     */
    fun swapVideoViews() {
        // Both tiles are removed first. removeView on a view that is not a child does nothing, so
        // this works whatever the current layout is.
        binding.callLayout.removeView(liveRemote)
        binding.callLayout.removeView(liveLocal)

        if (swapped) {
            liveRemote.layoutParams = fullScreenParams
            binding.callLayout.addView(liveRemote)
            // bind runs after the view is attached and laid out, because post queues it behind the
            // current frame.
            liveRemote.post { liveRemote.bind() }
            // The floating tile is added last, so in the FrameLayout it is drawn above the
            // full-screen one.
            binding.callLayout.addView(liveLocal, pipParams)

        } else {
            liveLocal.layoutParams = fullScreenParams
            binding.callLayout.addView(liveLocal)
            liveLocal.post { liveLocal.bind() }
            binding.callLayout.addView(liveRemote, pipParams)
        }
        swapped = !swapped
    }

    override fun onClick(v: View?) {
        // Dispatch compares the clicked view by identity with each known view.
        when(v){
            binding.muteIcon -> {
                val context = this@InLiveActivity.applicationContext
                if(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED){
                    // The grant comes back through onRequestPermissionsResult with
                    // audioPermissionRequest, which only refreshes the mic icon and does not mute.
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), audioPermissionRequest)

                }else{
                    inLiveViewModel.muteLocalPeer()
                }
            }
            binding.videoIcon -> {
                // Throws if isVideoCall was never set in StartLiveIntent.
                if(StartLiveIntent.isVideoCall!!){
                    val context = this@InLiveActivity.applicationContext
                    if(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED){
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), cameraPermissionRequest)
                    }else{
                        // The role change runs in a coroutine, while toggleLocalVideo below runs
                        // right away without waiting for it.
                        lifecycleScope.launch {
                            val role = inLiveViewModel.delegate.getLocalPeerRole()
                            if(role == ShuruCallerAudioOnly.roleValue){
                                inLiveViewModel.changeLocalPeerRole(role = ShuruHostCaller.roleValue)
                            }
                        }
                        inLiveViewModel.toggleLocalVideo()

                    }
                }
                else {
                    val info = this.resources.getString(R.string.not_a_video_call)
                    AppContextHolder.context.showShortToast(info)
                }
            }
            binding.switchCamera -> {
                inLiveViewModel.delegate.flipCamera()
            }
            binding.endCall -> {
                returnToCallScreen()
            }

            liveLocal -> {
                // Tapping either tile swaps which one fills the layout.
                swapVideoViews()
            }
            liveRemote -> {
                swapVideoViews()
            }

            binding.speaker->{
                val speakerConnected = ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_check_audio)
                val speakerDialog = BottomSheetDialog(this)
                val speakerSheetView  = layoutInflater.inflate(R.layout.bottom_sheet_speaker,null)

                val phoneSpeaker = speakerSheetView.findViewById<TextView>(R.id.phoneSpeaker)!!
                val loudSpeaker = speakerSheetView.findViewById<TextView>(R.id.loudSpeaker)!!
                val bluetoothSpeaker = speakerSheetView.findViewById<TextView>(R.id.speakerBluetooth)!!
                val wiredSpeaker = speakerSheetView.findViewById<TextView>(R.id.wiredSpeaker)!!
                val autoSpeaker = speakerSheetView.findViewById<TextView>(R.id.autoSpeaker)!!

                // A null device list leaves the button doing nothing.
                val audioDeviceList = inLiveViewModel.getAudioDeviceList()
                audioDeviceList?.let {audioDevices ->
                    when(audioDevices.size){
                        in 0..3 ->{
                            // With 0 to 3 devices, no sheet opens and the button flips between
                            // earpiece and loudspeaker. For example, devices [EARPIECE,
                            // SPEAKER_PHONE] with EARPIECE active switch to SPEAKER_PHONE, while
                            // any other active output is left as it is.
                            when(inLiveViewModel.getAudioOutputDevice()){
                                "EARPIECE" ->{
                                    inLiveViewModel.switchAudioOutput("SPEAKER_PHONE")
                                }
                                "SPEAKER_PHONE" ->{
                                    inLiveViewModel.switchAudioOutput("EARPIECE")
                                }
                            }
                        }else ->{
                            // With 4 or more devices, each listed output makes its row visible.
                            // The automatic row is never shown by this loop.
                            val audioDevicesSize = audioDevices.size
                            for(i in 0 until audioDevicesSize){
                                if(audioDevices[i] == "EARPIECE"){
                                    phoneSpeaker.show()
                                }
                                if( audioDevices[i] == "SPEAKER_PHONE"){
                                    loudSpeaker.show()
                                }
                                if( audioDevices[i] == "BLUETOOTH"){
                                    bluetoothSpeaker.show()
                                }
                                if( audioDevices[i] == "WIRED_HEADSET"){
                                    wiredSpeaker.show()
                                }
                            }
                            val bottomSheet = speakerSheetView.findViewById<LinearLayout>(R.id.speakerBottomSheet)!!
                            bottomSheet.background = createBackground(R.color.white,dpToPx(12f),0,0,this,"#FFFFFF")

                            // The trailing check drawable marks the row of the output that is
                            // currently active.
                            when(inLiveViewModel.getAudioOutputDevice()){
                                "EARPIECE" ->{
                                    phoneSpeaker.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_ear_speaker),null,speakerConnected,null)
                                }
                                "SPEAKER_PHONE" ->{
                                    loudSpeaker.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_speaker),null,speakerConnected,null)
                                }
                                "AUTOMATIC" ->{
                                    autoSpeaker.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_speaker),null,speakerConnected,null)
                                }
                                "WIRED_HEADSET" ->{
                                    wiredSpeaker.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_headset_speaker),null,speakerConnected,null)
                                }
                                "BLUETOOTH" ->{
                                    bluetoothSpeaker.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AppContextHolder.context,
                                        R.drawable.ic_bluetooth_speaker),null,speakerConnected,null)
                                }
                            }
                            // Each row switches to its output and closes the sheet.
                            phoneSpeaker.setOnClickListener{
                                inLiveViewModel.switchAudioOutput("EARPIECE")
                                speakerDialog.dismiss()

                            }
                            loudSpeaker.setOnClickListener {
                                inLiveViewModel.switchAudioOutput("SPEAKER_PHONE")
                                speakerDialog.dismiss()
                            }
                            bluetoothSpeaker.setOnClickListener {
                                inLiveViewModel.switchAudioOutput("BLUETOOTH")
                                speakerDialog.dismiss()
                            }
                            autoSpeaker.setOnClickListener {
                                inLiveViewModel.switchAudioOutput("AUTOMATIC")
                                speakerDialog.dismiss()
                            }
                            wiredSpeaker.setOnClickListener {
                                inLiveViewModel.switchAudioOutput("WIRED_HEADSET")
                                speakerDialog.dismiss()
                            }
                            speakerDialog.setCancelable(true)
                            speakerDialog?.setContentView(speakerSheetView)
                            speakerDialog.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * A connect switches to BLUETOOTH and a disconnect to EARPIECE. A disconnect request is
     * received but changes nothing.
     */
    private val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val device = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
            if (action == BluetoothDevice.ACTION_ACL_CONNECTED) {
                inLiveViewModel.switchAudioOutput("BLUETOOTH")
            } else if (action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
                inLiveViewModel.switchAudioOutput("EARPIECE")
            }
        }
    }

    override fun onUserLeaveHint() {
        // Enters picture-in-picture only on API 26+ with the system feature present and not
        // already in that mode.
        super.onUserLeaveHint()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && !isInPictureInPictureMode) {
            val intent = PictureInPictureParams.Builder().build()
            enterPictureInPictureMode(intent)
        }
    }

    fun updateSpeakerIcon(speakerValue : String){
        // Loudspeaker icon is the default, so SPEAKER_PHONE, AUTOMATIC and any unknown value all
        // show ic_speaker.
        var speakerIcon  = R.drawable.ic_speaker
        when(speakerValue){
            "EARPIECE" ->{
                speakerIcon = R.drawable.ic_ear_speaker
            }
            "WIRED_HEADSET" ->{
                speakerIcon = R.drawable.ic_headset_speaker
            }
            "BLUETOOTH" ->{
                speakerIcon = R.drawable.ic_bluetooth_speaker
            }
        }
        // Called from onCreate on the EndCall path, where no binding exists.
        if(::binding.isInitialized){
            binding.speaker.setImageResource(speakerIcon)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        inPictureInPicture = isInPictureInPictureMode
        // In picture-in-picture only the remote tile remains, filling the window with its name
        // shown, and the control panel is hidden.
        if (isInPictureInPictureMode) {
            liveRemote.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
            binding.bottomPanel.visibility = View.GONE
            binding.callLayout.removeView(liveLocal)
            liveRemote.setNameVisible(true)
        } else {
            // Leaving picture-in-picture restores the panel and puts the remote tile back at full
            // screen.
            binding.bottomPanel.visibility = View.VISIBLE
            liveRemote.setNameVisible(false)
            liveRemote.layoutParams = fullScreenParams
            liveRemote.post { liveRemote.bind() }
            // The local tile floats over the remote one again, as before picture-in-picture.
            liveLocal.layoutParams = pipParams
            // Posted after the tile's bind, so it runs after the remote tile has been bound.
            liveRemote.post(DataSentRunnable(this, 2))
            // Matches the layout just rebuilt, with the remote tile at full screen, so the next
            // swap puts the local tile at full screen.
            swapped = false
        }
    }

    /**
     * Must run after liveLocal and liveRemote are created in onCreate, since it registers them as
     * well.
     */
    fun setOnClickListeners()
    {
        binding.muteIcon.setOnClickListener(this)

        binding.videoIcon.setOnClickListener(this)

        binding.switchCamera.setOnClickListener(this)

        binding.speaker.setOnClickListener(this)

        liveLocal.setOnClickListener(this)
        liveRemote.setOnClickListener(this)
    }

    @Override
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            cameraPermissionRequest -> {
                // Same role change and video toggle as the camera button, run only when the first
                // result is a grant.
                if(StartLiveIntent.isVideoCall!!){
                    if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                        lifecycleScope.launch {
                            val role = inLiveViewModel.delegate.getLocalPeerRole()
                            if(role == ShuruCallerAudioOnly.roleValue){
                                inLiveViewModel.changeLocalPeerRole(role = ShuruHostCaller.roleValue)
                            }
                        }
                        inLiveViewModel.toggleLocalVideo()
                    }
                }else {
                    val info = this.resources.getString(R.string.not_a_video_call)
                    AppContextHolder.context.showLongToast(info)
                }
            }

            audioPermissionRequest -> {
                // A grant only refreshes the mic icon; the user has to tap again to mute.
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    updateMicIcon(inLiveViewModel.isMuted())
                }
            }

            // On a grant with no room connected, this marks the room open before fetching the
            // token and calling open(), unlike onCreate, which marks it only on success. A refusal
            // shows a toast and leaves the call screen.
            1073 -> {
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                        if(!inLiveViewModel.isRoomConnected()){
                            StartLiveIntent.isOpen = true
                            lifecycleScope.launch {
                                val apiService = ApiClient.createService("https://api.sampleapp.example")
                                val msRoomId = StartLiveIntent.msRoomId
                                val role = StartLiveIntent.rolesTypes.roleValue
                                val hmsAuthToken = try { apiService.getMeetingAuthToken(msRoomId, role) } catch (e: IOException) { null }
                                if(hmsAuthToken?.isSuccessful == true){
                                    StartLiveIntent.hmsAuthToken = hmsAuthToken.body()?.token ?: ""
                                }
                                val connected = inLiveViewModel.delegate.open()
                                if(connected){
                                    eventTracker.logEvent("room_started_incoming_android")
                                }
                            }
                        }
                        updateMicIcon(inLiveViewModel.isMuted())
                    }
                }else{
                    showLongToast("Without mic permission you can't make a call.")
                    returnToCallScreen()
                }
            }
        }
    }

    @Override
    override fun onSaveInstanceState( outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under isChildAdded when the activity saves its state.
        outState.putBoolean("isChildAdded",childAdded)
    }

    @Override
    override fun onPause() {
        super.onPause()
        // Released while the screen is not in front, so the proximity sensor does not blank the
        // display elsewhere; onResume takes it again.
        if(lock.isHeld)
            lock.release()
    }

    @Override
    override fun onResume() {
        super.onResume()
        if(!lock.isHeld)
            lock.acquire()
    }

    @Override
    override fun onStart() {
        super.onStart()
        // An EndCall start has finished in onCreate (the system starts no finished activity).
        if (isFinishing) return
        // Runs once per activity instance for call-type meetings: the remote tile is added at full
        // screen, then tiles are filled from peers already in the room.
        if(StartLiveIntent.meetingTypes?.typeValue == "call" && !childAdded){
            swapped = false
            binding.callLayout.addView(liveRemote, fullScreenParams)
            liveRemote.post { liveRemote.bind() }
            childAdded = true
            Log.i(logTag, "onlyCallSetup: ")

            var existingPeers: ArrayList<PeerDetails>? = null
            // Without a connected room the peer list stays null and the connecting label stays
            // visible.
            if(inLiveViewModel.isRoomConnected()){
                existingPeers = inLiveViewModel.delegate.getPeerList()
            }
            if(existingPeers != null && existingPeers.size > 0){
                binding.connecting.visibility = View.INVISIBLE
                for (n in existingPeers){
                    Log.i(logTag, "onlyCallSetup: ${n}")
                    // Each peer's metadata is JSON. A null parse result falls back to an empty
                    // UserMetaData.
                    val meta: UserMetaData = Gson().fromJson(n.metaData, UserMetaData::class.java) ?: UserMetaData()
                    // Throws if a peer has no userId.
                    val tempUser = User(name = meta.name , userId = n.userId!!, imageUrl = meta.profileImage)
                    if(n.isLocal){
                        // The local tile floats over the remote one, as after a video event.
                        liveLocal.layoutParams = pipParams
                        liveRemote.post(DataSentRunnable(this, 2))
                        liveLocal.bindUser(tempUser, true)
                        // A missing mute flag counts as muted, so the avatar and muted status show
                        // until the peer reports otherwise.
                        liveLocal.setAvatarVisible(n.isVideoMuted ?: true)
                        liveLocal.setStatusVisible(n.isAudioMuted ?: true)
                        // videoRunning keeps local video setup from launching twice for the same
                        // tile.
                        if(n.isVideoMuted == false && !liveLocal.videoRunning){
                            liveLocal.videoRunning = true
                            lifecycleScope.launch {
                                onlyCallSetupLocal(this@InLiveActivity)
                            }
                        }
                    }else{
                        liveRemote.bindUser(tempUser, false)
                        liveRemote.setStatusVisible(n.isAudioMuted ?: true)
                        liveRemote.setAvatarVisible(n.isVideoMuted ?: true)
                        // Same guard for the remote tile, which is set up with that peer's
                        // details.
                        if(n.isVideoMuted == false && !liveRemote.videoRunning){
                            liveRemote.videoRunning = true
                            lifecycleScope.launch {
                                onlyCallSetupRemote(this@InLiveActivity, n)
                            }
                        }
                    }
                }
            }

            lifecycleScope.launch {
                onlyCallSetup(this@InLiveActivity)
            }

        }else{
            // Also reached by call-type screens on every start after the first, since childAdded
            // is then true.
            lifecycleScope.launch {
                liveGrid.onRtcClosed()
            }
        }

        // The mic and camera icons are refreshed on every start, because their state may have
        // changed while the screen was stopped.
        updateMicIcon(inLiveViewModel.isMuted())

        if(inLiveViewModel.delegate.isCameraOn()){
            binding.switchCamera.visibility = View.VISIBLE
            binding.videoIcon.setImageResource(R.drawable.ic_camera_on_new)
        }else{
            // INVISIBLE keeps the switch button's space in the layout, so the other controls do
            // not shift.
            binding.switchCamera.visibility = View.INVISIBLE
            binding.videoIcon.setImageResource(R.drawable.ic_camera_off_new)
        }
    }

    @Override
    override fun onStop() {
        super.onStop()
        Log.i(logTag, "onStop: ")
    }
}
