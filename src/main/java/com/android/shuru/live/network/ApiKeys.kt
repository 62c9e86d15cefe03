/*
 * Top-level string key constants, plus a slash used as a path separator.
 */
package com.android.shuru.live.network

const val token = "token"
const val src = "src"
const val isVideoCall = "isVideoCall"
const val type = "type"
const val linkId = "linkId"
const val title = "title"
const val uid = "uid"

const val slash = "/"
