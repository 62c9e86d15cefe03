/*
 * Callback the picker calls with the source chosen and the media uris it collected.
 */
package com.android.zero.media.picker

import android.net.Uri

/** Receives what the picker returned: the source chosen and the picked media. */
interface OnPickerCloseListener {
    fun onPickerClosed(itemType: ItemType, uris: List<Uri>)
}
