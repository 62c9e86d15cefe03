/*
 * Maps two login-check flags to the JSON keys otpVerified and phoneNumberExists through Gson's
 * SerializedName, and carries them across a Parcel as two ints, 1 for true and 0 for false. The
 * parcel constructor must read them in the same order that writeToParcel writes them.
 */
package com.android.zero.onboard.viewmodels

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

class LoginCheckData: BaseModel {

    @JvmField
    @SerializedName("otpVerified")
    var otpVerified = false

    @JvmField
    @SerializedName("phoneNumberExists")
    var phoneNumberExists = false

    /**
     * The companion object is named CREATOR so that the Parcelable framework can find it as the
     * static creator.
     */
    companion object CREATOR : Parcelable.Creator<LoginCheckData> {
        override fun createFromParcel(parcel: Parcel): LoginCheckData {
            return LoginCheckData(parcel)
        }

        override fun newArray(size: Int): Array<LoginCheckData?> {
            return arrayOfNulls(size)
        }
    }

    constructor() {
        otpVerified = false
        phoneNumberExists = false
    }

    constructor(otpVerified: Boolean,
                phoneNumberExists: Boolean) {

        this.otpVerified = otpVerified
        this.phoneNumberExists = phoneNumberExists
    }

    private constructor(parcel: Parcel) {
        // Any nonzero int reads as true. Read otpVerified first and then phoneNumberExists, the
        // same order that writeToParcel uses.
        otpVerified = parcel.readInt() != 0
        phoneNumberExists = parcel.readInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(if (otpVerified) {
            1
        } else {
            0
        })
        out.writeInt(if (phoneNumberExists) {
            1
        } else {
            0
        })
    }
    override fun equals(other: Any?): Boolean =
        this === other || (other is LoginCheckData
                && otpVerified == other.otpVerified
                && phoneNumberExists == other.phoneNumberExists)

    /**
     * Both set gives 1*31+1 = 32, only otpVerified gives 31, only phoneNumberExists gives 1, and
     * neither gives 0, so the four states never collide.
     */
    override fun hashCode(): Int = (if (otpVerified) 1 else 0) * 31 + (if (phoneNumberExists) 1 else 0)
    override fun toString(): String = "LoginCheckData(otpVerified=$otpVerified," +
            " phoneNumberExists=$phoneNumberExists)"
}
