/*
 * Holds a conflated channel of map bounds, created on first access, so a slow receiver only ever
 * sees the newest camera position.
 */
package feed.listener

import com.google.android.libraries.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class CameraChangeChannel(val viewModelScope: CoroutineScope) {

    val cameraChanges = lazy { Channel<LatLngBounds>(Channel.CONFLATED) }
}
