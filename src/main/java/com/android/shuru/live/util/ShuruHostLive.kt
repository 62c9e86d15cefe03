/*
 * Serializable singleton role whose roleValue is always "shuru-host-live".
 */
package com.android.shuru.live.util

import kotlinx.serialization.Serializable

@Serializable
object ShuruHostLive : RolesTypes() {
    override val roleValue get() = "shuru-host-live"
}
