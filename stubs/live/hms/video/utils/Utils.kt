// Stand-in for the 100ms video SDK (not on Maven Central; needs its servers and native WebRTC):
// the SDK's coroutine scope and the shared EGL context renderers are initialised with.
package live.hms.video.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.webrtc.EglBase
import kotlin.coroutines.CoroutineContext

object HMSCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}

object SharedEglContext {
    /**
     * Always returns 0, wrapping no EGL context, unlike a context WebRTC's EglBase creates.
     */
    val context: EglBase.Context = object : EglBase.Context { override fun getNativeEglContext(): Long = 0L }
}
