/*
 * Serializable sealed base where each role supplies its string value.
 */
package com.android.shuru.live.util

import kotlinx.serialization.Serializable

@Serializable
sealed class RolesTypes {
    abstract val roleValue : String
}
