/*
 * Turns an upload outcome pair into a callback result: on success, true with the first media
 * item's loc path, otherwise false with null.
 */
package com.android.zero.profile

import android.util.Log
import com.android.zero.creation.models.StoryRequest

class UploadResultCallback(
    private val pair: Pair<Boolean, Int?>,
    private val callback: (Pair<Boolean, String?>) -> Unit,
    private val mediaItems: ArrayList<StoryRequest.MediaItem>
) {

    fun invoke() {
        Log.d("S3Uploader", "pair callback called: $pair")
        if (pair.first) {
            // Needs at least one media item on success.
            callback(Pair<Boolean, String?>(true, mediaItems[0].loc?.path))
        } else {
            callback(Pair<Boolean, String?>(false, null))
        }
    }
}
