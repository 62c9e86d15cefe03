/*
 * Parcelable base whose toJson uses JsonMapper and throws if it returns null.
 */
package com.android.zero.common.base.data

import android.os.Parcelable
import data.json.JsonMapper

abstract class BaseModel : Parcelable {
        open fun toJson(): String = JsonMapper.toJson(this)!!
}
