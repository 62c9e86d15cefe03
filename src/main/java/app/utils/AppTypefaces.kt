/*
 * Process-wide typeface holders; each stays null until something assigns it.
 */
package app.utils

import android.graphics.Typeface

object AppTypefaces {

    var fontRegular: Typeface? = null
    var fontBold: Typeface? = null
    var fontItalic: Typeface? = null
    var fontMedium: Typeface? = null
    var fontLight: Typeface? = null
}
