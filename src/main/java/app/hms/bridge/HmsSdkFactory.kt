/*
 * Builds an HMS SDK instance, joins a room with it and wraps the result in an RtcChannel.
 * connectSource must run first; otherwise sdk is null, the join is skipped, and an RtcChannel
 * holding a null sdk is still returned.
 */
package app.hms.bridge

import android.content.Context
import conferencing.ChannelSource
import conferencing.RtcClient
import conferencing.RtcClientFactory
import conferencing.RtcSource
import events.ClientConfig
import events.Session
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSConfig

class HmsSdkFactory(
    private val context: Context
): RtcClientFactory {
    private var sdk: HMSSDK? = null

    override val isReady: Boolean
        get() = true

    /**
     * Each call builds a fresh HMSSDK from context alone, replacing any earlier one.
     */
    override fun connectSource(config: ClientConfig?, source: RtcSource?): Boolean {
        sdk = HMSSDK
            .Builder(context)
            .build()

        return true
    }

    override fun createRtcClient(session: Session?, channel: ChannelSource?): RtcClient? {
        // Returns null unless both arguments are the HMS-specific types.
        if (session !is ChannelConfig) return null
        if (channel !is HmsEventListener) return null

        // A null room id becomes "".
        val config = when(session.token){
            else -> {
                HMSConfig(
                    session.username,
                    session.token,
                    session.getRoomId() ?: ""
                )
            }
        }

        val peerUpdateListener = channel.getListener()
        sdk?.join(config, peerUpdateListener)

        return RtcChannel(sdk, session, channel)
    }
}
