/*
 * Hides the story's user image when playback stops; true leaves it unchanged, so this never shows
 * it.
 */
package app.feed.ui

import app.utils.hide
import com.android.zero.feed.presentation.views.StoryUserImageView

class UserImageVisibilityAction(
    private val userImageView: StoryUserImageView
) : (Boolean) -> Unit {

    override fun invoke(isPlaying: Boolean) {
        if(!isPlaying) {
            userImageView.binding.userImage.hide()
        }
    }
}
