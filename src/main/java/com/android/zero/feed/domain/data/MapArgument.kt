/*
 * Parcelable argument wrapping optional initial coordinates; @Parcelize generates the code that
 * writes and reads the parcel.
 */
package com.android.zero.feed.domain.data

import android.os.Parcelable

import com.android.zero.common.base.data.BaseModel
import com.android.zero.feed.data.models.Coordinates

import kotlinx.parcelize.Parcelize

@Parcelize
data class MapArgument(
    val initCoordinates: Coordinates?
) : BaseModel(), Parcelable
