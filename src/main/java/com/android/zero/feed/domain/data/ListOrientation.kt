/*
 * Parcelable holder for a mutable list orientation type that defaults to 1.
 */
package com.android.zero.feed.domain.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ListOrientation(var listOrientationType: Int = 1) : Parcelable
