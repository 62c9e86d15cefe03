// Stand-in for the 100ms video SDK (not on Maven Central; needs its servers and native WebRTC):
// result callback of one SDK action (leave, end room, change role).
package live.hms.video.sdk

import live.hms.video.error.HMSException

interface HMSActionResultListener {
    fun onError(error: HMSException)
    fun onSuccess()
}
