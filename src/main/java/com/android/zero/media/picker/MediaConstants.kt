package com.android.zero.media.picker

/** Request code and result extra shared by the media picker and the capture screen. */
object MediaConstants {
    /** Request code of picks whose result the host screen reads (profile photo, post media). */
    const val PROFILE_IMAGE_REQUEST = 4521

    /** Result extra: an ArrayList<String> of picked or captured file paths. */
    const val MEDIA_RESULTS = "media_results"
}
