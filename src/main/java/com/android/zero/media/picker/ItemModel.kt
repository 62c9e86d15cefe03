package com.android.zero.media.picker

/** One row of the media picker: its source and the text shown for it. */
data class ItemModel(val type: ItemType, val label: String = type.label)
