/*
 * Keeps a concurrent map of remote video tracks by track id and announces each add or removal.
 * sinkAdded updates the map, emits a TrackInfo with a sequence number on the shared flow, then
 * notifies the TrackStatus listener. close empties the map.
 */
package live.hms.video.sdk.managers.local.muteonphonecall

import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import live.hms.video.media.tracks.HMSRemoteVideoTrack
import live.hms.video.utils.HMSLogger

class CentralTrackStatus(
    private val trackStatusChanged: TrackStatus,
    private val degradationActive: ()->Boolean
) : Closeable {

    data class TrackInfo(
        val track : HMSRemoteVideoTrack,
        val added : Boolean,
        val id : Long
    )

    private val TAG = "CentralTrackStatus"

    private var trackInfoNumber = 0L

    override fun close() {
        videoTrackMap.clear()
    }

    private val videoTrackMap = ConcurrentHashMap<String, HMSRemoteVideoTrack>()

    val emitter = MutableSharedFlow<TrackInfo>()

    fun getAllActiveVideoTracks() : Collection<HMSRemoteVideoTrack> {
        return videoTrackMap.values
    }

    suspend fun sinkAdded(added: Boolean, it: HMSRemoteVideoTrack): Boolean {

        if (added) {
            videoTrackMap[it.trackId] = it
        } else {
            videoTrackMap.remove(it.trackId)
        }

        HMSLogger.d(TAG, "Emitting sink state")
        // Read before emitting and notifying, and returned to the caller.
        val status = degradationActive()
        // Ids start at 0 and rise by one per call, so the first event carries 0.
        emitter.emit(TrackInfo(it, added, trackInfoNumber++))
        trackStatusChanged.trackStatusChanged(it.trackId, added)
        HMSLogger.d(TAG, "Emitting status changed")
        return status
    }

}
