/*
 * Sends a meeting request for a session and channel on viewModelScope, so the call is cancelled
 * when the ViewModel is cleared.
 */
package com.android.zero.creation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.creation.repo.MeetingRepository
import kotlinx.coroutines.launch

/**
 * Holds the repository; createMeeting starts a meeting through it.
 */
class CreateMeetingViewModel(val createMeetingRepo: MeetingRepository) :
    ViewModel() {
    fun createMeeting(sessionId: String, channelName: String) =
        viewModelScope.launch { createMeetingRepo.getMeeting(sessionId, channelName) }
}
