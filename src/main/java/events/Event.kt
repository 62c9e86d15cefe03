/*
 * Sealed root of every event type here, so `when` over Event can be exhaustive.
 */
package events

sealed class Event {

}
