/*
 * Carries a nullable code and message, both reassignable after construction.
 */
package com.android.zero.creation.models

data class ChromeExtensionModel(
    var code: String?,
    var msg: String?
)
