/*
 * This live host role records session start and end by forwarding both hooks to the repository's
 * mark methods.
 */
package com.android.shuru.live.inlive.domain

class LiveHostAction : HostAction() {
    override suspend fun onSessionStart(observerUserIds: List<String>, callerUserId: String) {
        inLiveRepository.markStartSession(observerUserIds, callerUserId)
    }

    override suspend fun onSessionEnd() {
        inLiveRepository.markEndSession()
    }
}
