/*
 * Selects the session hooks for the current live role. The factory reads
 * StartLiveIntent.rolesTypes, builds the matching subclass, injects the repository and returns it.
 * Roles with no matching branch fall back to NoneAction. onSessionStart and onSessionEnd do
 * nothing unless a subclass overrides them.
 */
package com.android.shuru.live.inlive.domain

import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.inlive.data.InLiveRepository
import com.android.shuru.live.util.ShuruCallerAudioOnly
import com.android.shuru.live.util.ShuruCohost
import com.android.shuru.live.util.ShuruHostCaller
import com.android.shuru.live.util.ShuruHostLive
import com.android.shuru.live.util.ShuruHostReceiver
import com.android.shuru.live.util.ShuruListener
import com.android.shuru.live.util.ShuruVideoParticipant

abstract class HostAction {
    /**
     * This is set only by getSessionAction; reading it on an instance built elsewhere throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inLiveRepository: InLiveRepository
    open suspend fun onSessionStart(observerUserIds: List<String>, callerUserId: String) {}
    open suspend fun onSessionEnd() {}

    companion object {
        fun getSessionAction(inLiveRepository: InLiveRepository): HostAction {
            val hostAction = when (StartLiveIntent.rolesTypes) {
                is ShuruHostCaller -> HostCallerAction()
                is ShuruHostReceiver -> HostReceiverAction()
                is ShuruHostLive -> LiveHostAction()
                is ShuruVideoParticipant -> LiveParticipantAction()
                is ShuruListener -> LiveListenerAction()
                is ShuruCohost -> ShuruCohostAction()
                is ShuruCallerAudioOnly -> ShuruCallerAudioAction()
                else -> NoneAction()
            }
            // This must run before returning, because overriding hooks call the repository.
            hostAction.inLiveRepository = inLiveRepository
            return hostAction
        }
    }
}
