/*
 * Limits annotated Ints to the three constants below, and SOURCE retention keeps the check to lint
 * and compilation.
 */
package com.android.zero.feed.domain.data

import androidx.annotation.IntDef

@IntDef(IconTypeInt.HELP, IconTypeInt.ANNOUNCEMENT, IconTypeInt.LOCATION)
@Retention(AnnotationRetention.SOURCE)
annotation class IconTypeInt {
    companion object {
        const val HELP = 101
        const val ANNOUNCEMENT = 102
        const val LOCATION = 103
    }
}
