/*
 * Serializable singleton role whose roleValue is always "shuru-host-meeting".
 */
package com.android.shuru.live.util

import kotlinx.serialization.Serializable

@Serializable
object ShuruHostMeeting : RolesTypes() {
    override val roleValue get() = "shuru-host-meeting"
}
