/*
 * Serializable singleton role whose roleValue is always "shuru-listener".
 */
package com.android.shuru.live.util

import kotlinx.serialization.Serializable

@Serializable
object ShuruListener : RolesTypes() {
    override val roleValue get() = "shuru-listener"
}
