/*
 * Lists the picker's sources, each with its default label. The two gallery entries share the label
 * "Gallery".
 */
package com.android.zero.media.picker

/** The sources the media picker offers. */
enum class ItemType(val label: String) {
    ITEM_GALLERY("Gallery"),
    ITEM_VIDEO_GALLERY("Gallery"),
    ITEM_CAMERA("Camera"),
    ITEM_VIDEO("Video")
}
