/*
 * Event type holding one speaker string for the sealed Event hierarchy.
 */
package events

data class AudioOutput(val speaker:String) : Event()
