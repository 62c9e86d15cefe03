// Stand-in for the 100ms video SDK (not on Maven Central; needs its servers and native WebRTC):
// Bluetooth audio error callback (implemented by app/callcall/timing/RefreshListener).
package live.hms.video.audio

enum class BluetoothErrorType { BLUETOOTH_PERMISSION_DENIED, BLUETOOTH_UNAVAILABLE }

interface BluetoothErrors {
    fun onBluetoothError(it: BluetoothErrorType)
}
