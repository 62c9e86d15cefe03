/*
 * Bundles an active flag with roomId and roomTPId; equality compares all three.
 */
package com.android.zero.creation.models

data class MeetingModel(val active: Boolean, val roomId: String, val roomTPId: String)
