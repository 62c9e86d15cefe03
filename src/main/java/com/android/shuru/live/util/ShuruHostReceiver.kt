/*
 * Serializable singleton role whose roleValue is always "shuru-host-receiver".
 */
package com.android.shuru.live.util

import kotlinx.serialization.Serializable

@Serializable
object ShuruHostReceiver : RolesTypes() {
    override val roleValue get() = "shuru-host-receiver"
}
