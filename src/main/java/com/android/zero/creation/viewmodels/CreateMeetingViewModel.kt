package com.android.zero.creation.viewmodels

import androidx.lifecycle.ViewModel
import repository.MeetingRepository

/**
 * Holds the repository and exposes no state or actions yet.
 */
internal class CreateMeetingViewModel(private val createMeetingRepo: MeetingRepository) :
    ViewModel() {

}
