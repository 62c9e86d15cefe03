/*
 * Creates one ImageSlidePageFragment per media item for a ViewPager2. Each fragment gets a
 * Parcelable argument under the key "arg" that holds its item, its position counted from 1, and
 * the total number of items.
 */
package app.feed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.domain.data.ImageSlidePageArgument
import feed.ui.ImagePreviewFragment
import feed.ui.ImageSlidePageFragment

class ImageSlidePagerAdapter(
    fragment: ImagePreviewFragment,
    private val mediaItems: List<MediaItem>?
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val fragment = ImageSlidePageFragment()
        val mediaItem = mediaItems?.get(position)
        val imageArgument =
            ImageSlidePageArgument(
                mediaItem = mediaItem,
                position = position + 1,
                itemCount = itemCount
            )
        val argument = Bundle()
        argument.putParcelable("arg", imageArgument)
        fragment.arguments = argument

        return fragment
    }

    override fun getItemCount(): Int {
        // A null list gives zero pages, so createFragment is never called while the list is null.
        return mediaItems?.size ?: 0
    }
}
