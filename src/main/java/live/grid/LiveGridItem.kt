/*
 * Describes one grid cell that holds a surface, the host it shows and the RTC source used to pause
 * or resume it.
 */
package live.grid

import app.scope.CoroutineScopeHolder
import conferencing.RtcChannelSource
import kotlinx.coroutines.CoroutineScope

interface LiveGridItem : CoroutineScopeHolder {
  override var coroutineScope: CoroutineScope?
  var surface: Any
  fun release()
  val rtcChannelSource: RtcChannelSource
  var liveHost: LiveHost
}
