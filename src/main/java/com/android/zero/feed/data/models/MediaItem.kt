/*
 * Defines the properties shared by feed media items and tells them apart by comparing type with
 * the exact strings VIDEO, AUDIO or IMAGE. The match is case sensitive.
 */
package com.android.zero.feed.data.models

import com.android.zero.common.base.data.BaseModel

abstract class MediaItem : BaseModel() {

    abstract val type: String
    abstract val version: String?
    abstract val duration: Int?
    abstract val thumbnailPath: String?
    abstract val audioPath: String?
    abstract val mediaOrientation: Int?
    abstract val orientation: Int?
    abstract val brandingPath: String?

    fun isVideo(): Boolean = type == "VIDEO"

    fun isAudio(): Boolean = type == "AUDIO"

    fun isImage(): Boolean = type == "IMAGE"

    companion object {
        val VIDEO_V1 = "VIDEO_1"
        val IMAGE_V1 = "IMAGE_1"
        val AUDIO_V1 = "AUDIO_1"

        /**
         * Joins type and version with an underscore, so IMAGE and 1 give IMAGE_1, which equals
         * IMAGE_V1.
         */
        fun getType(type: String, version: String): Any = "${type}_$version"
    }
}
