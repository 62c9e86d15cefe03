/*
 * Carries a vaccine feed payload, with Gson field keys given by SerializedName, and lets it cross
 * Android Parcel boundaries. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two must always be
 * changed together. Nested Vaccine and Script objects are written by their own writeToParcel and
 * rebuilt by their CREATOR instances. The companion CREATOR field is what the Parcelable framework
 * looks up to rebuild instances.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class VaccineData(
    @SerializedName("vaccines")
    val vaccines: List<Vaccine>?,
    @SerializedName("scripts")
    val scripts: Script?,
    @SerializedName("infoText")
    val infoText: String?,
    @SerializedName("subHeading1")
    val subHeading1: String?,
    @SerializedName("subHeading2")
    val subHeading2: String?,
    @SerializedName("subHeading3")
    val subHeading3: String?,
    @SerializedName("alertText")
    val alertText: String?,
    @SerializedName("hideTrigger")
    val hideTrigger: Boolean? = false
): BaseModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (vaccines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many Vaccine records to
            // read. An empty list writes flag 1 and size 0, and it comes back as an empty list,
            // not null.
            parcel.writeInt(vaccines.size)
            for (vaccine in vaccines) {
                vaccine.writeToParcel(parcel, flags)
            }
        }
        if (scripts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scripts.writeToParcel(parcel, flags)
        }
        // The strings need no presence flag, because writeString and readString already round-trip
        // null.
        parcel.writeString(infoText)
        parcel.writeString(subHeading1)
        parcel.writeString(subHeading2)
        parcel.writeString(subHeading3)
        parcel.writeString(alertText)
        if (hideTrigger == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // hideTrigger takes two ints: true becomes 1,1, false becomes 1,0, and null becomes a
            // single 0, so the reader must check the flag before reading a value.
            parcel.writeInt(if (hideTrigger) 1 else 0)
        }
    }

    class Creator: Parcelable.Creator<VaccineData> {
            override fun newArray(size: Int): Array<VaccineData?> {
                return arrayOfNulls<VaccineData>(size)
            }

            /**
             * Each read here must match a write in writeToParcel, in the same position. One
             * missing or extra read shifts every later field.
             */
            override fun createFromParcel(parcel: Parcel): VaccineData {
                val vaccines: ArrayList<Vaccine>?
                if (parcel.readInt() == 0) {
                    vaccines = null
                } else {
                    val size = parcel.readInt()
                    vaccines = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        vaccines.add(Vaccine.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                // Kotlin evaluates the constructor arguments left to right, so the parcel reads
                // below happen in argument order. That order matches the write order: scripts,
                // then the five strings, then hideTrigger.
                return VaccineData(
                    vaccines,
                    if (parcel.readInt() == 0) null else Script.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VaccineData> = Creator()
    }
}
