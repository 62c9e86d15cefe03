/*
 * Shared Typeface slots. Each stays null until a loader assigns it, so readers must handle null.
 */
package utils

import android.graphics.Typeface

/**
 * Typefaces the ZeroTextView family loads once from assets/fonts and shares.
 */
object FontCache {
    var regular: Typeface? = null
    var bold: Typeface? = null
    var light: Typeface? = null
    var medium: Typeface? = null
    var semiBoldTypeface: Typeface? = null
}
