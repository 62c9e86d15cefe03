/*
 * Lists the three link kinds: call, meeting and live.
 */
package com.android.zero.callcall.enum_

enum class CallLinkType {
    CALL, MEETING, LIVE
}
