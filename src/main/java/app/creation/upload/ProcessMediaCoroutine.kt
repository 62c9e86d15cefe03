/*
 * Processes one media item with FFmpeg and discards its progress updates.
 */
package app.creation.upload

import com.android.zero.creation.models.StoryRequest
import com.android.zero.creation.viewmodels.PostViewModel

suspend fun PostViewModel.processMedia(item: StoryRequest.MediaItem): String? =
    startFileProcessing(item, IgnoreProgress)
