/*
 * Callback told whether a track id was added or removed.
 */
package live.hms.video.sdk.managers.local.muteonphonecall

interface TrackStatus {

    suspend fun trackStatusChanged(id: String, added: Boolean)

}
