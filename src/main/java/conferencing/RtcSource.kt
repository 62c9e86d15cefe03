package conferencing

import events.Event
import source.Source

/**
 * Empty RTCSource interface.
 */
interface RtcSource : Source<Event>
