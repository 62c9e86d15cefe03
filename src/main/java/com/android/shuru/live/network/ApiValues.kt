/*
 * Top-level string value constants; live_share's text uses a hyphen.
 */
package com.android.shuru.live.network

const val live = "live"
const val meeting = "meeting"
const val live_share = "live-share"
const val call = "call"
const val call_completed = "callCompleted"
