package live.grid

object ResumeItemCoroutine {

  suspend fun LiveGridItem.resumeItem(){
    // Hosts that are neither remote nor local do nothing.
    when(getLiveHost()){
      is RemoteHost -> {
        // A remote host publishes its track together with its peer id.
        getRtcChannelSource().getRtcClient()?.publishTrack(getSurface(), getLiveHost().peerId)
      }
      is LocalHost -> {
        getRtcChannelSource().getRtcClient()?.unpublishTrack(getSurface())
      }else -> {

      }
    }
  }
}
