/*
 * Serializable role whose role value is always the string "none".
 */
package com.android.shuru.live.util

import kotlinx.serialization.Serializable

@Serializable
object None : RolesTypes(){
    override val roleValue: String
        get() = "none"
}
