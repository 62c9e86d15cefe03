package live.grid

import app.scope.CoroutineScopeHolder
import conferencing.RtcChannelSource
import fb.k0_2

/**
 * A single grid cell that owns a surface and a coroutine scope.
 */
interface LiveGridItem : CoroutineScopeHolder {
  fun setLiveHost(liveHost: LiveHost)
  override fun getCoroutineScope(): k0_2?
  fun getSurface(): Any?
  fun release()
  fun getRtcChannelSource(): RtcChannelSource
  fun getLiveHost(): LiveHost
}
