// Stand-in for the 100ms video SDK (not on Maven Central; needs its servers and native WebRTC):
// audio output devices and the change callback; the device list is read from Android's AudioManager.
package live.hms.video.audio

import live.hms.video.error.HMSException

class HMSAudioManager private constructor() {
    enum class AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, AUTOMATIC }

    interface AudioManagerDeviceChangeListener {
        fun onAudioDeviceChanged(type: AudioDevice?, set: Set<AudioDevice>?)
        fun onError(error: HMSException?)
    }
}
