/*
 * Enumerates call directions and states, including missed, joined and live calls.
 */
package com.android.zero.call

enum class CALL_DIRECTION {
    incoming,
    outgoing,
    misscall,
    joined,
    live,
    joined_live
}
