package com.android.zero.common.base.data

/**
 * Word capitalisation for names and initials (the callers' `WordUtils.capitalize`).
 */
object WordUtils {

    /**
     * Upper-cases the first letter of each word in [str]; words are split at [delimiters]
     * (whitespace when none are given). A null [str] gives an empty string.
     */
    @JvmStatic
    fun capitalize(str: String?, vararg delimiters: Char): String {
        if (str.isNullOrEmpty()) return ""
        val builder = StringBuilder(str.length)
        var startOfWord = true
        for (ch in str) {
            val isDelimiter = if (delimiters.isEmpty()) ch.isWhitespace() else ch in delimiters
            when {
                isDelimiter -> { builder.append(ch); startOfWord = true }
                startOfWord -> { builder.append(ch.titlecaseChar()); startOfWord = false }
                else -> builder.append(ch)
            }
        }
        return builder.toString()
    }
}
