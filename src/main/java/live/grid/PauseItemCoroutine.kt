/*
 * Pauses an item by handing its surface to the RTC client, then cancelling its scope.
 */
package live.grid

import kotlinx.coroutines.cancel

object PauseItemCoroutine {
  suspend fun LiveGridItem.pauseItem(){
    rtcChannelSource.rtcClient?.setStream(surface)
    coroutineScope?.cancel(null)
  }
}
