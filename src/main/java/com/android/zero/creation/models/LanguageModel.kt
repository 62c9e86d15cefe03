/*
 * Pairs a language name with its code as two immutable strings.
 */
package com.android.zero.creation.models

data class LanguageModel(
    val languageName: String,
    val languageCode: String
)
