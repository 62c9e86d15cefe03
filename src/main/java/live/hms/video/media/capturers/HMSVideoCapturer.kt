/*
 * Wraps a WebRTC camera capturer that feeds frames into a VideoSource through a surface texture
 * helper on its own capture thread. On construction it resolves a device id from the settings'
 * facing, creates the capturer with event callbacks that only log, and initializes it against the
 * helper and the source's observer. Both start and setSettings read the active device's supported
 * formats, pick the closest size and frame-rate range to the requested ones, and apply them.
 * Camera switches run through a chain of switchCamera overloads that resolve a device id and
 * facing, then suspend until WebRTC reports the outcome.
 */
package live.hms.video.media.capturers

import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import live.hms.video.error.ErrorFactory
import live.hms.video.events.AnalyticsEventFactory
import live.hms.video.events.AnalyticsEventsService
import live.hms.video.media.settings.HMSVideoTrackSettings
import live.hms.video.media.settings.HMSVideoTrackSettings.CameraFacing
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.utils.HMSLogger
import live.hms.video.utils.HmsCamera
import live.hms.video.utils.SharedEglContext
import org.webrtc.CameraEnumerationAndroid
import org.webrtc.CameraVideoCapturer
import org.webrtc.Size
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSource

internal class HMSVideoCapturer(
    val context: Context,
    var source: VideoSource,
    private var settings: HMSVideoTrackSettings,
    private val analyticsEventsService: AnalyticsEventsService
) : HMSCapturer {

    private val surTexture: SurfaceTextureHelper = SurfaceTextureHelper.create(
        LOCAL_CAMERA_CAPTURER_THREAD,
        SharedEglContext.context
    )

    val surfaceTexture: SurfaceTextureHelper
        get() = surTexture

    private var hmsCamera: HmsCamera = HmsCamera(context, analyticsEventsService)

    /**
     * Resolved once from the initial facing and changed only in onCameraSwitchDone;
     * getClosestSizeAndFps reads it, so format lookups always follow the camera that last switched
     * successfully.
     */
    private var currentCameraDeviceId : String? = hmsCamera.getDeviceId(settings.cameraFacing)

    private val capturer: CameraVideoCapturer = run {

        val capturer = hmsCamera.enumerator.createCapturer(currentCameraDeviceId, object : CameraVideoCapturer.CameraEventsHandler {
            // Built when the handler is created, so the prefix keeps the first device id even
            // after later switches.
            val logPrefix = "DeviceName=$currentCameraDeviceId CameraVideoCapturer.CameraEventsHandler."
            override fun onCameraError(errorDescription: String?) {
                HMSLogger.e(TAG, "${logPrefix}onCameraError: $errorDescription")
            }

            override fun onCameraDisconnected() {
                HMSLogger.d(TAG, "${logPrefix}onCameraDisconnected")
            }

            override fun onCameraFreezed(errorDescription: String?) {
                HMSLogger.d(TAG, "${logPrefix}onCameraFreezed: $errorDescription")
            }

            override fun onCameraOpening(cameraName: String?) {
                HMSLogger.d(TAG, "${logPrefix}onCameraOpening: $cameraName")
            }

            override fun onFirstFrameAvailable() {
                HMSLogger.d(TAG, "${logPrefix}onFirstFrameAvailable")
            }

            override fun onCameraClosed() {
                HMSLogger.d(TAG, "${logPrefix}onCameraClosed")
            }
        })

        return@run capturer
    }

    /**
     * Property initializers and init blocks run in declaration order, so the capturer and helper
     * already exist here; initialization must happen before any start or switch.
     */
    init {
        capturer.initialize(surTexture, context, source.capturerObserver)
    }

    /**
     * Builds one size and one frame-rate range per supported format of the current device, then
     * returns the closest size and range to the settings as a pair.
     */
    private fun getClosestSizeAndFps() = run {
        val sizes = arrayListOf<Size>()
        val fpsRanges = arrayListOf<CameraEnumerationAndroid.CaptureFormat.FramerateRange>()

        hmsCamera.enumerator.getSupportedFormats(currentCameraDeviceId).forEach { format ->
            sizes.add(Size(format.width, format.height))
            fpsRanges.add(
                CameraEnumerationAndroid.CaptureFormat.FramerateRange(
                    format.framerate.min,
                    format.framerate.max
                )
            )
        }

        // Both lists are filled together, so either being empty means the device reported no
        // formats; the failure is queued to analytics and flushed before the error is thrown to
        // the caller.
        if (sizes.isEmpty() || fpsRanges.isEmpty()) {
            val error = ErrorFactory.TracksErrors.CantAccessCaptureDevice(
                ErrorFactory.Action.TRACK,
                "camera",
                "Camera occupied. " +
                    "Sizes was $sizes and fpsRanges are ${fpsRanges} both must be non-empty."
            )
            analyticsEventsService
                .queue(AnalyticsEventFactory.videoPublishFail(error))
                .flush()

            throw error
        }

        HMSLogger.d(TAG, "[Device=$currentCameraDeviceId] Supported Sizes: $sizes")
        HMSLogger.d(TAG, "[Device=$currentCameraDeviceId] Supported FrameRate Ranges: $fpsRanges")

        val supportedSize = CameraEnumerationAndroid.getClosestSupportedSize(
            sizes,
            settings.resolution.width,
            settings.resolution.height
        )
        // The chosen range's max is divided by 1000 by its callers, so a max of 30000 becomes a
        // capture rate of 30 fps.
        val supportedFpsRange = CameraEnumerationAndroid.getClosestSupportedFramerateRange(
            fpsRanges,
            settings.maxFrameRate
        )

        HMSLogger.d(TAG, "[Device=$currentCameraDeviceId] Using Size=$supportedSize FrameRate Range=$supportedFpsRange")
        return@run supportedSize to supportedFpsRange
    }

    fun changeInputFps(fps: Int) {
        // Uses the requested resolution as is, not the closest supported size that start would
        // pick.
        capturer.changeCaptureFormat(settings.resolution.width, settings.resolution.height, fps)
    }

    /**
     * Reports the requested size and maximum frame rate from settings, not what the camera
     * actually delivers.
     */
    fun getInputResolution() = Size(settings.resolution.width, settings.resolution.height) to settings.maxFrameRate

    override fun start() {
        // Formats are looked up again on every start, so this can throw the camera-occupied error
        // before capture begins.
        val (supportedSize, supportedFpsRange) = getClosestSizeAndFps()
        capturer.startCapture(
            supportedSize.width,
            supportedSize.height,
            supportedFpsRange.max / 1000
        )
    }

    override fun stop() = capturer.stopCapture()

    suspend internal fun setSettings(newSettings: HMSVideoTrackSettings) {
        val oldSettings = settings
        // Settings are replaced before the format lookup so getClosestSizeAndFps sees the new
        // resolution and frame rate; the format change applies to the current camera, before any
        // facing switch below.
        settings = newSettings
        // If resolution or frame rate is changed then we need to capture new dimensions.
        if (newSettings.resolution != oldSettings.resolution ||
            newSettings.maxFrameRate != oldSettings.maxFrameRate
        ) {
            // Find the closest sizes
            val (supportedSize, supportedFpsRange) = getClosestSizeAndFps()
            capturer.changeCaptureFormat(
                supportedSize.width,
                supportedSize.height,
                supportedFpsRange.max / 1000
            )
        }

        // If device/direction is change, we need to switch the camera.
        if (newSettings.cameraFacing != oldSettings.cameraFacing) {
            // Passes no listener, so a failed switch here is only logged and suspends this call
            // until the switch completes.
            switchCamera(newSettings.cameraFacing, null)
        }
    }

    suspend fun switchCamera(listener: HMSActionResultListener?) {
        // The stored facing changes only after a successful switch, so this toggles relative to
        // the camera actually in use.
        val newFacing = when (settings.cameraFacing) {
            CameraFacing.FRONT -> CameraFacing.BACK
            CameraFacing.BACK -> CameraFacing.FRONT
        }

        switchCamera(newFacing, listener)
    }

    suspend fun switchCamera(facing: CameraFacing?, listener: HMSActionResultListener?) {
        // Any exception from the id lookup or the switch is caught and discarded; the listener
        // only hears errors the inner overload reports itself.
        runCatching {
            val id = hmsCamera.getDeviceId(facing)
            switchCamera(id, facing, listener)
        }
    }

    suspend fun switchCamera(
        deviceId: String?,
        cameraFacing: CameraFacing?,
        listener: HMSActionResultListener?,
        ) {
        // Also matches when both ids are null; the request returns without calling the listener.
        if (deviceId == currentCameraDeviceId) {
            HMSLogger.w(TAG, "switchCamera: Ignoring request to switch from $currentCameraDeviceId -> $deviceId")
            return
        }
        // An explicit facing wins, otherwise it is derived from the id; if neither yields one, the
        // listener gets a non-terminal error and nothing is switched.
        val cameraFacingFromProvidedId = cameraFacing
            ?: hmsCamera.getCameraFaceFromId(deviceId)
            ?: let {
                val errorMessage = "It cannot be determined if $deviceId is front facing or back facing. Camera was not switched."
                val error = ErrorFactory.TracksErrors.GenericTrack(
                    ErrorFactory.Action.TRACK,
                    errorMessage,
                    isTerminal = false
                )
                listener?.onError(error)
                return
            }
        // Bridges WebRTC's callback to this suspend function: completed with null on success or
        // with the error description on failure.
        val errorMessage = CompletableDeferred<String?>()
        capturer.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                // State is updated only here, so a failed switch leaves both facing and device id
                // unchanged; isFrontCamera is ignored in favour of the resolved facing.
                settings.cameraFacing = cameraFacingFromProvidedId
                currentCameraDeviceId = deviceId
                listener?.onSuccess()
                errorMessage.complete(null)
            }

            override fun onCameraSwitchError(errorDescription: String) {
                val exception = ErrorFactory.TracksErrors.GenericTrack(
                    ErrorFactory.Action.TRACK,
                    errorDescription
                )
                exception.isTerminal = false
                listener?.onError(exception)
                errorMessage.complete(errorDescription)
            }}, deviceId)
        // The listener has already been told of any failure, so here the error is only logged.
        val error = errorMessage.await()
        if (error != null) {
            HMSLogger.e(TAG, "Implement onAction to be made aware of these. $error")
        }
    }

    companion object {
        const val TAG = "HMSVideoCapturer"
        private const val LOCAL_CAMERA_CAPTURER_THREAD = "local-camera-capturer-thread"
    }
}
