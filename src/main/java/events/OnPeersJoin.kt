/*
 * Event wrapping a whole RoomState with its peer count and list.
 */
package events

data class OnPeersJoin(val room: RoomState): Event()
