/*
 * Builds a login request from plain fields, a Truecaller profile, a Google account or a JSON
 * account object, with Gson names on each field. Each secondary constructor first runs the primary
 * one, so type gets its default, loc takes the stored current location, and the init block loads
 * FIREBASE_TOKEN from USER_PREF before the constructor body overwrites fields. The companion
 * Parceler writes and reads fields in one fixed order, so both methods must change together.
 */
package com.android.zero.onboard.models

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import com.android.zero.common.base.data.BaseModel
import com.android.zero.feed.data.models.geocode.GeocoderDataSet
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.annotations.SerializedName
import com.truecaller.android.sdk.TrueProfile
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import v4.AppContextHolder

@Parcelize
data class LoginUserRequest(
    var type:String = LoginTypes.GOOGLE

): BaseModel() {
    @SerializedName("email") var email: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("token") var token: String? = null
    @SerializedName("imgUrl") var imgUrl: String? = null
    @SerializedName("phoneNumber") var phoneNumber: String? = null
    @SerializedName("countryCode") var countryCode: String? = "91"
    /**
     * Evaluated at construction, so it holds whatever CurrentLocationStore has at that moment.
     */
    @SerializedName("location") var loc: GeocoderDataSet? = CurrentLocationStore.currentLocationDataAddress
    @SerializedName("firebaseToken") var firebaseToken: String? = null

    @SerializedName("src") var src: String? = null

    init {

        val preference: SharedPreferences =
            AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
        // A missing key leaves firebaseToken null.
        firebaseToken = preference.getString("FIREBASE_TOKEN", null);
    }
    @SerializedName("fbId") var fbId: String? = null
    constructor(
        name: String?,
        phoneNumber: String?,
        countryCode: String?,
        email: String?,
        type: String,
        imgUrl: String?,
        src: String? = null
    ): this() {
        this.name = name
        this.phoneNumber = phoneNumber
        this.email = email
        this.type = type
        this.countryCode = countryCode
        this.imgUrl = imgUrl
        this.src = src

        // This route also copies the stored Firebase token into token, while the provider
        // constructors put a provider credential there.
        val preference: SharedPreferences =
            AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
        this.token = preference.getString("FIREBASE_TOKEN", null)

    }

    constructor(trueProfile: TrueProfile, type: String) : this() {
        this.email = trueProfile.email
        // Assumes one leading character and then a two-digit code: "+919876543210" gives
        // phoneNumber "9876543210" and countryCode "91". A string shorter than three characters
        // throws.
        this.phoneNumber = trueProfile.phoneNumber.substring(3)
        this.countryCode = trueProfile.phoneNumber.substring(1,3)
        this.name = "${trueProfile.firstName} ${trueProfile.lastName}"
        this.token = trueProfile.payload
        this.imgUrl = trueProfile.avatarUrl
        this.type = type
    }

    constructor(account: GoogleSignInAccount, type: String) : this() {
        // Throws if the account has no email.
        email = account.email!!
        name = account.displayName
        token = account.idToken
        imgUrl = account.photoUrl.toString()
    }
    constructor(account: JSONObject, type: String) : this() {
        // optString yields an empty string, not null, for an absent email or name. imgUrl is null
        // if picture or data is absent.
        email = account.optString("email","")
        name = account.optString("name")
        fbId = account.optString("id")
        imgUrl = account.optJSONObject("picture")?.optJSONObject("data")?.optString("url")
        this.type = type
    }

    /**
     * Returns 0, declaring no file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object : Parceler<LoginUserRequest> {
        override fun LoginUserRequest.write(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(email)
            parcel.writeString(name)
            parcel.writeString(token)
            parcel.writeString(imgUrl)
            parcel.writeString(phoneNumber)
            parcel.writeString(countryCode)
            parcel.writeParcelable(loc, flags)
            parcel.writeString(firebaseToken)
            parcel.writeString(src)
            parcel.writeString(fbId)
        }

        /**
         * Type is read first because it feeds the primary constructor, with GOOGLE used when it is
         * null. The init block's preference read and the default loc are then replaced by the
         * parceled values.
         */
        override fun create(parcel: Parcel): LoginUserRequest =
            LoginUserRequest(parcel.readString() ?: LoginTypes.GOOGLE).apply {
                email = parcel.readString()
                name = parcel.readString()
                token = parcel.readString()
                imgUrl = parcel.readString()
                phoneNumber = parcel.readString()
                countryCode = parcel.readString()
                // The class loader lets the parcel rebuild the GeocoderDataSet written by
                // writeParcelable.
                loc = parcel.readParcelable(GeocoderDataSet::class.java.classLoader)
                firebaseToken = parcel.readString()
                src = parcel.readString()
                fbId = parcel.readString()
            }
    }

}
