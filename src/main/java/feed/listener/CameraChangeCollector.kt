/*
 * Sends one fixed bounds value into the shared camera channel; because the channel is conflated,
 * the send never suspends and replaces any bounds not yet read.
 */
package feed.listener

import com.google.android.libraries.maps.model.LatLngBounds

class CameraChangeCollector(
    private val channel: CameraChangeChannel,
    private val bounds: LatLngBounds
) {

    suspend fun collect() {
        channel.cameraChanges.value.send(bounds)
    }

}
