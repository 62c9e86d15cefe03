/*
 * Serializable singleton role whose roleValue is always "shuru-host-audio-only".
 */
package com.android.shuru.live.util

import kotlinx.serialization.Serializable

@Serializable
object ShuruCallerAudioOnly : RolesTypes() {
    override val roleValue get() = "shuru-host-audio-only"
}
