/*
 * Parcelable argument bundle for a user list screen, holding an entity id, a list of tabs and a
 * guest strip flag. On construction it copies the first two tabs' text, count, url and instruction
 * into flat fields. Only entityId, tabList and the flag are written to the Parcel, and init
 * rebuilds the flat fields when CREATOR recreates the object. Each TabArguments writes itself into
 * the same outer Parcel.
 */
package com.android.zero.feed.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import java.util.ArrayList
import java.util.UUID

class UserListArgument(
    val entityId: String, val tabList: ArrayList<TabArguments>,
    val showGuestUserStrip: Boolean = false
) :
    BaseModel() {
    /**
     * Random for each instance and never parceled, so an object recreated from a Parcel gets a
     * different tag.
     */
    val tag = UUID.randomUUID().toString()

    var firstTabUrl: String = ""
    var secondTabUrl: String = ""

    var firstTabString: String = ""
    var secondTabString: String = ""

    var firstTabCount = 0L
    var firstTabInstruction: String? = null
    var secondTabCount = 0L
    var secondTabInstruction: String? = null

    /**
     * With one tab, only the first-tab fields are set and the second-tab fields keep their empty
     * or zero defaults; tabs past the second are ignored here. Changes to these vars after
     * construction are lost across parceling.
     */
    init {
        if (tabList.isNotEmpty() && tabList.size > 0) {
            firstTabCount = tabList[0].tabCount
            firstTabUrl = tabList[0].url
            firstTabString = tabList[0].tabString
            firstTabInstruction = tabList[0].tabInstruction
        }
        if (tabList.isNotEmpty() && tabList.size > 1) {
            secondTabCount = tabList[1].tabCount
            secondTabUrl = tabList[1].url
            secondTabString = tabList[1].tabString
            secondTabInstruction = tabList[1].tabInstruction

        }
    }


    class TabArguments(
        val tabString: String,
        val tabCount: Long = 0,
        val url: String,
        val tabInstruction: String? = null
    ) : BaseModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tabString)
            dest.writeLong(tabCount)
            dest.writeString(url)
            dest.writeString(tabInstruction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TabArguments> {
                override fun createFromParcel(source: Parcel): TabArguments {
                    return TabArguments(
                        source.readString()!!,
                        source.readLong(),
                        source.readString()!!,
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<TabArguments?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entityId)
        // The tab count is written before the tabs so that createFromParcel knows how many
        // TabArguments to read before the trailing flag.
        dest.writeInt(tabList.size)
        tabList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (showGuestUserStrip) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserListArgument> {
            override fun createFromParcel(source: Parcel): UserListArgument {
                val entityId = source.readString()!!
                val count = source.readInt()
                val argumentList1 = ArrayList<TabArguments>(count)
                repeat(count) {
                    argumentList1.add(TabArguments.CREATOR.createFromParcel(source))
                }
                // The flag is read last because it was written after all the tabs.
                return UserListArgument(entityId, argumentList1, source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<UserListArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
