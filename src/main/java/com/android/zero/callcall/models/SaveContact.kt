package com.android.zero.callcall.models

/**
 * Contact save payload whose fields are all nullable and default to null, so any subset can be
 * passed by name.
 */
data class SaveContact(
    val participantId: String? = null,
    val linkId: String? = null, val linkTag: String? = null, val show: Boolean? = null,
    val ringDuration: String? = null,
    val showCallLogs: Boolean? = null, val allowCalls: Boolean? = null,
    val name: String? = null, val mobileNumber: String? = null, val isSaved: Boolean? = null
)
