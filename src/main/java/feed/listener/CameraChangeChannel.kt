package feed.listener

import app.live.coroutines.CollectionUtils
import com.google.android.libraries.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the camera bounds channel; the scope is kept but unused here.
 */
class CameraChangeChannel(val viewModelScope: CoroutineScope) {

    /**
     * Created lazily so no channel exists until a collector or reader first asks for it.
     */
    val cameraChanges = lazy { CollectionUtils.createChannel<LatLngBounds>(-1) }
}
