/*
 * Resumes an item according to its host type: a RemoteHost publishes the surface under its peerId,
 * and a LocalHost unpublishes it.
 */
package live.grid

object ResumeItemCoroutine {

  suspend fun LiveGridItem.resumeItem(){
    // If rtcClient is null, neither branch does anything.
    when(liveHost){
      is RemoteHost -> {
        rtcChannelSource.rtcClient?.publishTrack(surface, liveHost.peerId)
      }
      is LocalHost -> {
        rtcChannelSource.rtcClient?.unpublishTrack(surface)
      }else -> {

      }
    }
  }
}
