/*
 * Holds a user's ID, name, token and optional metadata as a Session, giving the user ID as the
 * peer ID and the metadata as the room ID.
 */
package app.hms.bridge

import events.Session

data class ChannelConfig(
    val userId: String,
    val username: String,
    override val token: String,
    val metaData: String?,
) : Session {

    override fun getPeerId(): String = userId

    override fun getRoomId(): String? = metaData

    override fun toString(): String =
        "MsRtcChannelConfig(userId=$userId, username=$username, token=$token, metaData=$metaData)"
}
