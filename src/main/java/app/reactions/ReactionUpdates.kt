/*
 * One process-wide LiveData carries the latest reaction change to feed observers.
 */
package app.reactions

import androidx.lifecycle.MutableLiveData

/** Pending reaction update for the feed; cleared (null) once the feed has refreshed. */
object ReactionUpdates {
    val updates = MutableLiveData<String?>()
}
