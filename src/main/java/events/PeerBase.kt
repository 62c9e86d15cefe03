/*
 * Sealed base giving each peer a mutable id plus fixed uid and metadata.
 */
package events

sealed class PeerBase(var id:String, val uid:String?, val metaData:String) {

}
