/*
 * Contract exposing a token, a peer id and a nullable room id.
 */
package events

interface Session {
    val token: String
    fun getPeerId():String
    fun getRoomId():String?

}
