/*
 * Ends the call by closing the in-live view model's delegate.
 */
package app.live.grid

import com.android.zero.live.inlive.presentation.InLiveActivity

suspend fun endCall(activity: InLiveActivity) = activity.inLiveViewModel.delegate.close()
