// Stand-in for the 100ms video SDK (not on Maven Central; needs its servers and native WebRTC):
// a remote peer's request to mute/unmute one of our tracks.
package live.hms.video.sdk.models.trackchangerequest

import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSPeer

class HMSChangeTrackStateRequest(val track: HMSTrack, val requestedBy: HMSPeer?, val mute: Boolean)
