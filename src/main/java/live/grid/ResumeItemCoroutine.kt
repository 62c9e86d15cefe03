package live.grid

object ResumeItemCoroutine {

  suspend fun LiveGridItem.resumeItem(){
    // Hosts that are neither remote nor local do nothing.
    when(getLiveHost()){
      is RemoteHost -> {
        // A remote host publishes its track together with its peer id.
        rtcChannelSource.rtcClient?.publishTrack(getSurface(), getLiveHost().peerId)
      }
      is LocalHost -> {
        rtcChannelSource.rtcClient?.unpublishTrack(getSurface())
      }else -> {

      }
    }
  }
}
