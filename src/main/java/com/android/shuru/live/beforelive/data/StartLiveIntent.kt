/*
 * Keeps live-session start settings in one process-wide mutable singleton whose public vars any
 * code can read or overwrite. resetValues restores each field to the same value as its
 * initializer, so values set for one session do not carry over to the next, including the room
 * IDs, token and participants.
 */
package com.android.shuru.live.beforelive.data

import com.android.shuru.live.util.LiveSelfUser
import com.android.shuru.live.util.RolesTypes
import com.android.shuru.live.util.ShuruCallerAudioOnly
import kotlinx.serialization.Serializable

@Serializable
object StartLiveIntent {
    var roomId: String = ""
    var msRoomId: String =""
    var rolesTypes: RolesTypes = ShuruCallerAudioOnly
    var liveSelfUser: LiveSelfUser? = null
    var participants: List<String>? = null
    var peerId: String? = null
    var meetingTypes: MeetingTypes? = null
    var isOpen: Boolean = false
    var metaData: String? = null

    var isRoomActive : Boolean = false

    var isSpeakerUpdated : Boolean = false

    var hmsAuthToken: String = ""

    /**
     * Nullable but defaulting to true, and resetValues sets it back to true rather than to null.
     */
    var isVideoCall: Boolean? = true

    fun resetValues(){
        roomId = ""
        msRoomId = ""
        rolesTypes = ShuruCallerAudioOnly
        liveSelfUser = null
        participants = null
        peerId = null
        meetingTypes = null
        isOpen = false
        metaData = null

        isRoomActive = false
        isSpeakerUpdated = false

        hmsAuthToken = ""

        isVideoCall = true
    }
}
