// Stand-in for the 100ms video SDK (not on Maven Central; needs its servers and native WebRTC):
// the update kinds its listener callbacks carry.
package live.hms.video.sdk.models.enums

enum class HMSPeerUpdate { PEER_JOINED, PEER_LEFT, ROLE_CHANGED, METADATA_CHANGED, NAME_CHANGED }

enum class HMSRoomUpdate { ROOM_PEER_COUNT_UPDATED }

enum class HMSTrackUpdate { TRACK_ADDED, TRACK_REMOVED, TRACK_MUTED, TRACK_UNMUTED }
