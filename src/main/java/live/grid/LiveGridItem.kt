package live.grid

import app.scope.CoroutineScopeHolder
import conferencing.RtcChannelSource
import kotlinx.coroutines.CoroutineScope

/**
 * A single grid cell that owns a surface and a coroutine scope.
 */
interface LiveGridItem : CoroutineScopeHolder {
  fun setLiveHost(liveHost: LiveHost)
  override var coroutineScope: CoroutineScope?
  fun getSurface(): Any?
  fun release()
  val rtcChannelSource: RtcChannelSource
  fun getLiveHost(): LiveHost
}
