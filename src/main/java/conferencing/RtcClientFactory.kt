/*
 * Creates clients and connects sources. Inputs and results may be null, so callers must check
 * them.
 */
package conferencing

import events.ClientConfig
import events.Session

/**
 * Factory for RtcClient instances.
 */
interface RtcClientFactory {
    fun createRtcClient(config: Session?, channel: ChannelSource?): RtcClient?
    val isReady: Boolean
    fun connectSource(config: ClientConfig?, source: RtcSource?): Boolean?
}
