/*
 * Holds a user profile that Gson fills from the JSON keys in the SerializedName annotations and
 * that Android passes between components as a Parcelable. writeToParcel writes the fields in
 * constructor order, and Creator.createFromParcel reads them back in exactly that order, so any
 * added, removed or reordered field must change in both places. Nullable booleans, numbers and
 * objects are written as a 0/1 presence int followed by the value, so null can be told apart from
 * a default. The computed getters turn the name, profession, location and media fields into
 * display text and media lists.
 */
package com.android.zero.feed.data.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.android.zero.common.base.data.BaseModel
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.feed.data.models.geocode.GeocoderDataSet
import com.google.gson.annotations.SerializedName

data class User(

    @SerializedName("is_anon") val isAnon: Boolean? = false,
    @SerializedName("name") val name: String?,
    @SerializedName("user_id") val userId: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("sign_up_time") val signUpTime: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("bio") val bio: String? = null,
    @SerializedName("isBusiness") val isBusiness: Boolean = false,
    @SerializedName("location") var location: GeocoderDataSet? = null,
    @SerializedName("permissions") var permissions: Int = 0,
    @SerializedName("followed") var followed: Boolean = false,
    @SerializedName("followersCount") var followersCount: Long = 0,
    @SerializedName("followingCount") var followingCount: Long = 0,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("allowContact") val allowContact: Boolean = false,

    @SerializedName("showMyAddress") val showMyAddress: Boolean = false,
    @SerializedName("audioMedia") var audioMedia: List<AudioMediaItem>? = null,
    @SerializedName("connectionCount") var connectionCount: Long = 0L,
    @SerializedName("profession") var profession: String? = null,
    @SerializedName("isBlocked") var isBlocked: Boolean = false,
    @SerializedName("online") var isOnline: Boolean = false,
    @SerializedName("currentReason") var currentReason: String? = null,
    @SerializedName("gColor") var gColor: GradientColour? = null,
    @SerializedName("cUrl") var cUrl: String? = null,
    @SerializedName("mCallLink") var callLink: String? = null,
    @SerializedName("live") var isLive: Boolean = false,
    @SerializedName("cc") var callCount: Long? = 0L
) :
    BaseModel(), Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      // isAnon
      if (isAnon == null) {
        // A null isAnon writes one int (0) and a non-null one writes two (1, then the value), so
        // false gives 1,0 and the reader consumes one or two ints to match.
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (isAnon) 1 else 0)
      }
      // name
      writeString(name)
      // userId
      writeString(userId)
      // imageUrl
      writeString(imageUrl)
      // signUpTime
      writeString(signUpTime)
      // deeplink
      writeString(deeplink)
      // email
      writeString(email)
      // phoneNumber
      writeString(phoneNumber)
      // bio
      writeString(bio)
      // isBusiness
      writeInt(if (isBusiness) 1 else 0)

      // location
      if (location == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // The nested object writes its own fields after the flag, and the reader hands the parcel
        // to GeocoderDataSet.CREATOR, so that class's write and read must agree as well.
        location!!.writeToParcel(this, flags)
      }
      // permissions
      writeInt(permissions)

      // followed
      writeInt(if (followed) 1 else 0)
      // followersCount
      writeLong(followersCount)
      // followingCount
      writeLong(followingCount)
      writeString(gender)
      writeInt(if (allowContact) 1 else 0)

      writeInt(if (showMyAddress) 1 else 0)
      // audioMedia: presence flag, size, then each item
      if (audioMedia == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // The count lets the reader preallocate and loop exactly that many items; an empty list
        // writes 1,0 and reads back as an empty list rather than null.
        writeInt(audioMedia!!.size)
        for (item in audioMedia!!) {
          item.writeToParcel(this, flags)
        }
      }
      // connectionCount
      writeLong(connectionCount)
      writeString(profession)
      // isBlocked
      writeInt(if (isBlocked) 1 else 0)
      // isOnline
      writeInt(if (isOnline) 1 else 0)

      writeString(currentReason)
      // gColor
      if (gColor == null) {
        writeInt(0)
      } else {
        writeInt(1)
        gColor!!.writeToParcel(this, flags)
      }
      writeString(cUrl)
      writeString(callLink)

      writeInt(if (isLive) 1 else 0)

      // callCount defaults to 0L but may be null, and the flag keeps null distinct from zero
      // across the parcel.
      if (callCount == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(callCount!!)
      }
    }
  }

  // Zero declares that the parcel holds no file descriptors.
  override fun describeContents() = 0
  // This is true when either flag is set, and it does not look at isBlocked.
  fun canCall() = isOnline || allowContact

  val audioItem: MediaItem?
    get() {
      // Only the first element is checked, and it is returned only if its isAudio() is true, so an
      // audio item later in the list is never found.
      if (audioMedia?.isNotEmpty() == true) {
        if (audioMedia!![0] != null && audioMedia!![0].isAudio()) {
          return audioMedia!![0]
        }
      }
      return null
    }

  val capitalName: String
    get() = if (name.isNullOrEmpty()) "" else WordUtils.capitalize(name)

  val coloredProfessionAndLocationText: SpannableStringBuilder
    get() {
      val builder = SpannableStringBuilder()
      if (!profession.isNullOrEmpty()) {
        val color = Color.parseColor("#FFA370")
        val span = ForegroundColorSpan(color)
        val start = builder.length
        builder.append(WordUtils.capitalize(profession).toString())
        // INCLUSIVE_EXCLUSIVE colors any text later inserted at the span's start but not text
        // appended after its end, so the separator and location stay uncolored.
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      }
      if (location != null) {
        // The separator appears only when profession and displayLocation are both non-empty, so
        // profession "chef" with location "Riverside" gives "Chef • Riverside" with only "Chef"
        // colored.
        if (!(profession.isNullOrEmpty() || location!!.displayLocation.isNullOrEmpty())) {
          builder.append(" \u2022 ")
        }
        // A location with no profession is still shown, on its own and without a separator.
        location!!.displayLocation?.let { builder.append(it) }
      }
      return builder
    }

  val coloredProfessionText: SpannableStringBuilder
    get() {
      val builder = SpannableStringBuilder()
      if (!profession.isNullOrEmpty()) {
        val color = Color.parseColor("#FFA370")
        val span = ForegroundColorSpan(color)
        val start = builder.length
        builder.append(WordUtils.capitalize(profession).toString())
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      }
      return builder
    }

  val firstName: String
    get() = if (TextUtils.isEmpty(name)) "" else name?.split(Regex(" "))?.get(0).toString()

  val imageAsMediaItem: List<MediaItem>?
    get() {
      // A blank URL returns null rather than an empty list, so callers must handle null.
      imageUrl?.let {
        if (!it.isBlank()) {
          val list = ArrayList<MediaItem>()
          list.add(ImageMediaItem("IMAGE", "1", LinkData(imageUrl,null,null)))
          return list
        }
      }
      return null
    }

  val initials: String
    get() {
      var initials = ""
      if (!TextUtils.isEmpty(name)) {
        val names = name?.split(Regex(" ")).orEmpty()
        // Up to the first two split parts are checked; an empty part from a double space is
        // skipped but still counts, so "john  smith" splits into ["john", "", "smith"] and yields
        // only "J".
        for (i in names.indices) {
          if (names[i].isNotEmpty()) {
            initials += WordUtils.capitalize(names[i][0].toString())
          }
          if (i == 1) break
        }
      }
      return initials
    }

  class Creator : Parcelable.Creator<User> {
    /**
     * Arguments are read in the same order as writeToParcel writes them, and userId is asserted
     * non-null, so a parcel holding a null userId throws here.
     */
    override fun createFromParcel(parcel: Parcel): User = User(
        parcel.run {
          if (readInt() == 0) null else {
            readInt() != 0
          }
        }, parcel.readString(), parcel.readString()!!,
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readInt() != 0,
        parcel.run {
          if (readInt() == 0) null else {
            GeocoderDataSet.CREATOR.createFromParcel(this)
          }
        },
        parcel.readInt(), parcel.readInt() != 0,
        parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt() != 0,
        parcel.readInt() != 0, parcel.run {
      if (readInt() == 0) null else {
        // The list is sized in advance from the written count, and repeat reads exactly that many
        // items.
        val size = readInt()
        val list = ArrayList<AudioMediaItem>(size)
        repeat(size) { list.add(AudioMediaItem.CREATOR.createFromParcel(this)) }
        list
      }
    },
        parcel.readLong(), parcel.readString(), parcel.readInt() != 0,
        parcel.readInt() != 0, parcel.readString(), parcel.run {
      if (readInt() == 0) null else {
        GradientColour.CREATOR.createFromParcel(this)
      }
    }, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.run {
      if (readInt() == 0) null else {
        readLong()
      }
    }
    )

    /**
     * This supplies a typed array of nulls that the Parcelable framework fills.
     */
    override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is the form in which Android looks up a
     * Parcelable's creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<User> = Creator()
  }
}
