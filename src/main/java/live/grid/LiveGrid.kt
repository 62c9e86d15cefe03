/*
 * Declares the callbacks a grid screen exposes, plus a shared routine that turns RTC events into
 * calls on them. observeRtc reads a channel from rtcChannelSource and, for each event, calls one
 * grid method chosen by the event's type. It suspends until that channel closes, so it has to run
 * inside a coroutine, such as one in coroutineScope.
 */
package live.grid

import app.scope.CoroutineScopeHolder
import conferencing.RtcChannelSource
import events.OnLocalPeerLeft
import events.OnLocalVideo
import events.OnRemotePeerLeft
import events.OnRemoteVideo
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.CoroutineScope

interface LiveGrid : CoroutineScopeHolder {
  fun setGridPosition(position: Int)
  fun clearGrid()
  fun onProgress(progress: Int)
  fun onRtcClosed()
  fun showError(message: String?)
  fun showStatus(message: String?)
  fun hideProgress()
  fun showToast(message: String)

  fun showRemoteStream(s: String)
  val rtcChannelSource: RtcChannelSource
  fun getLiveGridAdapter(): LiveGridListener
  override var coroutineScope: CoroutineScope?
  object LiveGridDefaults {
    suspend fun observeRtc(grid: LiveGrid){
      // If read() returns null, consumeEach is skipped and observeRtc returns at once.
      grid.rtcChannelSource.read()?.consumeEach {
        when (it) {
          is OnLocalVideo -> {
            grid.showRemoteStream(it.peerId ?: "")
          }
          is OnLocalPeerLeft -> {
            // When the room has ended, only progress is hidden; otherwise the peer value becomes
            // the message.
            if(it.roomEnded){
              grid.hideProgress()
            }else{
              grid.showStatus(it.peer)
            }
          }
          is OnRemotePeerLeft -> {
            if(it.roomEnded){
              grid.hideProgress()
            }else{
              grid.showError(it.peer)
            }
          }
          is OnRemoteVideo -> {
            grid.showToast(it.peerId ?: "")
          }
          else -> {}
        }
      }
    }
  }
}
