/*
 * Keeps, for the whole process since it is a singleton object, the ids of units the user liked or
 * unliked during this session, and uses them to correct a reaction state and like count reported
 * from elsewhere. likeUnit and unlikeUnit move an id between the two lists and post a
 * ReactionState event, and computeLikeState only reads the lists.
 */
package com.android.zero.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.reactions.ReactionState

object LikeUnitViewModel : ViewModel() {

    /**
     * The lists are changed in place without setting a new value, so observers of these two
     * LiveData are not notified; unitChangeEvent is the only notification.
     */
    val likedUnits = MutableLiveData<ArrayList<String>>()
    val unlikedUnits = MutableLiveData<ArrayList<String>>()
    val unitChangeEvent = MutableLiveData<ReactionState>()

    /**
     * The lists must exist before any call, because every method reads them with !!.
     */
    init {
        likedUnits.value = arrayListOf()
        unlikedUnits.value = arrayListOf()
    }

    /**
     * Moves the given unit from the unliked list to the liked list
     * and posts a change event.
     */
    fun likeUnit(unitId: String?) {
        if (unitId != null) {
            unlikedUnits.value!!.remove(unitId)
            likedUnits.value!!.add(unitId)
        }
        // postValue delivers on the main thread later, and a null id posts a null event.
        unitChangeEvent.postValue(unitId?.let { ReactionState(it) })
    }

    /**
     * Moves the given unit from the liked list to the unliked list
     * and posts a change event.
     */
    fun unlikeUnit(unitId: String?) {
        if (unitId != null) {
            unlikedUnits.value!!.add(unitId)
            likedUnits.value!!.remove(unitId)
        }
        unitChangeEvent.postValue(unitId?.let { ReactionState(it) })
    }

    /**
     * Example: reaction type 12, 5 likes, with the id only in unlikedUnits, gives (false, 4).
     */
    fun computeLikeState(
        unitId: String,
        reactionType: Int,
        likesCount: Int
    ): Pair<Boolean, Int> {
        // If liked/unliked by user in current session
        if (reactionType == 12 &&
            unlikedUnits.value!!.contains(unitId) &&
            !likedUnits.value!!.contains(unitId)
        )
            return Pair(
                false,
                likesCount - 1
            )
        // Example: any other reaction type, 5 likes, with the id only in likedUnits, gives (true,
        // 6).
        if (reactionType != 12 &&
            !unlikedUnits.value!!.contains(unitId) &&
            likedUnits.value!!.contains(unitId)
        )
            return Pair(
                true,
                likesCount + 1
            )
        // The id is in neither list, or in both, so the incoming state and count are kept.
        return Pair(
            reactionType == 12,
            likesCount
        )
    }
}
