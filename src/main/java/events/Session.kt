package events

/**
 * Supplies the token, peer id and room id for one session.
 */
interface Session {
    fun getToken():String
    fun getPeerId():String
    fun getRoomId():String

}
