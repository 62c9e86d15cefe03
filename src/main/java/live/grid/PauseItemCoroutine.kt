package live.grid

import fb.d

object PauseItemCoroutine {
  /**
   * The surface is handed over first; the scope is cancelled only afterwards.
   */
  suspend fun LiveGridItem.pauseItem(){
    getRtcChannelSource().getRtcClient()?.setStream(getSurface())
    getCoroutineScope()?.d(null)
  }
}
