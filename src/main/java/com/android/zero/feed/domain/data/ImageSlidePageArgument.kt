/*
 * Parcelable page argument holding one media item, its slide position and the total item count.
 */
package com.android.zero.feed.domain.data

import android.os.Parcelable

import com.android.zero.common.base.data.BaseModel
import com.android.zero.feed.data.models.MediaItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSlidePageArgument(
    val mediaItem: MediaItem?,
    val position: Int?,
    val itemCount: Int?
) : BaseModel(), Parcelable
