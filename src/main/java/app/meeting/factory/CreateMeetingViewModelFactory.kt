/*
 * Supplies ViewModelProvider with a CreateMeetingViewModel built on the given repository; create
 * ignores the requested class and always returns that view model cast to T.
 */
package app.meeting.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.creation.repo.MeetingRepository
import com.android.zero.creation.viewmodels.CreateMeetingViewModel

class CreateMeetingViewModelFactory(val repository: MeetingRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateMeetingViewModel(repository) as T
    }
}
