package com.android.zero.creation.viewmodels

import androidx.lifecycle.ViewModel
import app.creation.repo.MeetingRepository

/**
 * Holds the repository and exposes no state or actions yet.
 */
class CreateMeetingViewModel(val createMeetingRepo: MeetingRepository) :
    ViewModel() {

}
