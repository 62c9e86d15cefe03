/*
 * Start and end time strings, Serializable so Availability can parcel them.
 */
package com.android.zero.callcall.models

import java.io.Serializable

data class Pair(
    val sTime: String, val eTime: String
) : Serializable
