/*
 * Bundles the allowed reactions, the intended-reaction info and the current selection for one
 * item, and parcels them as one nested record. writeToParcel emits the selected id, a list size,
 * each Reaction, the ReactionInfo, then a flag and an optional Reaction. createFromParcel reads
 * the same sequence back through the nested CREATORs, so each field must stay in the same position
 * on both sides.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class ReactionData(
    @SerializedName("cur")
    var alreadySelectedReactionId: Int = 0,
    @SerializedName("allowed")
    val allowedReactions: List<@JvmSuppressWildcards Reaction>,
    @SerializedName("intendedReaction")
    val reactionsInfo: ReactionInfo,
    @SerializedName("alreadySelectedReactionData")
    var alreadySelectedReactionData: Reaction?
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<ReactionData> {
        override fun createFromParcel(parcel: Parcel): ReactionData {
            val alreadySelectedReactionId = parcel.readInt()
            // The size written before the list tells the loop how many Reaction records to read;
            // an empty list writes 0 and reads none.
            val size = parcel.readInt()
            val allowedReactions = ArrayList<Reaction>(size)
            for (index in 0 until size) {
                allowedReactions.add(Reaction.CREATOR.createFromParcel(parcel))
            }
            val reactionsInfo = ReactionInfo.CREATOR.createFromParcel(parcel)
            val alreadySelectedReactionData =
                if (parcel.readInt() == 0) null else Reaction.CREATOR.createFromParcel(parcel)
            return ReactionData(alreadySelectedReactionId, allowedReactions, reactionsInfo, alreadySelectedReactionData)
        }

        override fun newArray(size: Int): Array<ReactionData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(alreadySelectedReactionId)
            writeInt(allowedReactions.size)
            for (reaction in allowedReactions) {
                reaction.writeToParcel(parcel, flags)
            }
            reactionsInfo.writeToParcel(parcel, flags)
            alreadySelectedReactionData?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }

    /**
     * Totals the reactions across all allowed options by summing each reactionCount: counts of 3
     * and 5 give 8, and an empty list gives 0.
     */
    val likeCountFromBackend: Int
        get() {
            var count = 0
            allowedReactions?.forEach {
                count += it.reactionCount
            }
            return count
        }

}
