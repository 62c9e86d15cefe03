// Stand-in for the 100ms video SDK (live.100ms:android-sdk), which is not on Maven Central and
// needs 100ms servers + native WebRTC: the error type its listeners receive.
package live.hms.video.error

class HMSException(
    val code: Int,
    val description: String,
    val action: String = "",
    val message_: String = description,
) : Exception(description) {
    override fun toString(): String = "HMSException(code=$code, description=$description)"
}
