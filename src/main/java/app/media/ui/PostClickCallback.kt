/*
 * Opens a full-screen preview of the media picked for a post when one of them is tapped. It turns
 * the view model's selected file paths into media items by file type and reads the signed-in user
 * back from shared preferences as JSON. It then packs both, with the tapped position, into a
 * preview argument. The preview fragment is added over the activity's content area with slide
 * transitions.
 */
package app.media.ui

import com.android.zero.creation.ui.PostFragmentV2
import com.android.zero.feed.data.models.AudioMediaItem
import com.android.zero.feed.data.models.ImageMediaItem
import com.android.zero.feed.data.models.LinkData
import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.data.models.User
import com.android.zero.feed.data.models.VideoMediaItem
import com.android.zero.feed.domain.data.ImagePreviewArgument
import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import app.media.util.isAudioFile
import app.media.util.isImageFile
import app.media.util.isVideoFile
import v4.AppContextHolder
import app.utils.addFragment
import data.json.JsonMapper
import feed.ui.ImagePreviewFragment

private class PostClickCallback(
    private val receiver: PostFragmentV2
) : (String, Boolean, Int) -> Unit {

    override fun invoke(source: String, shouldAutoPlay: Boolean, position: Int) {
        val model = receiver.viewModel
        val rawPaths = model.selectedPaths.value
        // A null path list and an empty one both leave mappedList null rather than empty.
        val hasRawPaths = !rawPaths.isNullOrEmpty()

        val mappedList: List<MediaItem>? = if (hasRawPaths) {
            rawPaths?.mapNotNull { path ->
                when {
                    path.isAudioFile() -> {
                        AudioMediaItem(
                            "AUDIO",
                            "1",
                            LinkData(path, null, null)
                        )
                    }
                    path.isVideoFile() -> {
                        // Of the three kinds, only video items are marked local.
                        VideoMediaItem(
                            "VIDEO",
                            "1",
                            null,
                            LinkData(path, null, null),
                            isLocal = true
                        )
                    }
                    path.isImageFile() -> {
                        ImageMediaItem(
                            "IMAGE",
                            "1",
                            LinkData(path, null, null)
                        )
                    }
                    else -> null
                }
            }
        } else {
            null
        }

        val ctx = AppContextHolder.context

        // A missing key yields the empty default, which is treated below as no user.
        val storedUser = ctx.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
            .getString("user_object", "")

        val userParsed: User? = if (storedUser.isNullOrEmpty()) {
            null
        } else {
            JsonMapper.fromJson(storedUser, User::class.java)
        }

        // The position is passed as given and indexes into mappedList.
        val dataObj = ImagePreviewArgument(
            position,
            mappedList,
            userParsed,
            true
        )

        val fragment = ImagePreviewFragment()
        fragment.arguments = Bundle().apply {
            // Stored as a Parcelable under the key "arg", so the preview fragment reads it back by
            // that key.
            putParcelable("arg", dataObj)
        }

        // The preview slides in from the right and out to the left, each over 300 ms.
        val enterSlide = Slide(Gravity.RIGHT).apply {
            duration = 300L
        }
        fragment.enterTransition = enterSlide

        val exitSlide = Slide(Gravity.LEFT).apply {
            duration = 300L
        }
        fragment.exitTransition = exitSlide

        // android.R.id.content is the activity's root content container, so the preview covers the
        // whole screen.
        receiver.requireActivity().supportFragmentManager.addFragment(
            fragment,
            android.R.id.content,
            true,
            false
        )
    }
}
