/*
 * Integer constants for a separator's position, checked at compile time through IntDef and not
 * kept at runtime.
 */
package com.android.zero.feed.domain.data

import androidx.annotation.IntDef

@IntDef(SeparatorType.FOOTER, SeparatorType.MID, SeparatorType.HEADER)
@Retention(AnnotationRetention.SOURCE)
annotation class SeparatorType {
    companion object {
        const val HEADER = -1
        const val FOOTER = 0
        const val MID = 1
    }
}
