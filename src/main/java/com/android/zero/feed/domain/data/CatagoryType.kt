/*
 * Maps numeric category codes to drawable icons; unlisted codes look up null.
 */
package com.android.zero.feed.domain.data

import com.android.zero.R

val categoryIconMapping = mapOf(
    101 to R.drawable.ic_help,
    102 to R.drawable.ic_notifications,
    103 to R.drawable.ic_location,
)
