/*
 * Suspends while the meeting repository fetches the meeting for the given meeting and source ids.
 */
package app.creation.upload

import com.android.zero.creation.viewmodels.CreateMeetingViewModel

suspend fun CreateMeetingViewModel.getMeeting(meetingId: String, sourceId: String) {
    createMeetingRepo.getMeeting(meetingId, sourceId)
}
