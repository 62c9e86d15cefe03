/*
 * Serializable singleton role whose roleValue is always "shuru-host-caller".
 */
package com.android.shuru.live.util

import kotlinx.serialization.Serializable

@Serializable
object ShuruHostCaller : RolesTypes() {
    override val roleValue get() = "shuru-host-caller"
}
