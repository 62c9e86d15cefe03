/*
 * Supplies the onboarding ViewPager: the page count is the size of the image list, and each
 * position gets a new ImageFragment whose arguments carry that position's image id, title and
 * subtitle. The title and subtitle lists must be at least as long as the image list, or getItem
 * throws IndexOutOfBoundsException.
 */
package onboarding

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ImagePagerAdapter(
  fm: FragmentManager,
  val imageList: ArrayList<Int>,
  val titleList: ArrayList<String>,
  val subList: ArrayList<String>
) : FragmentStatePagerAdapter(fm) {
  override fun getCount(): Int {
    return imageList.size
  }

  override fun getItem(position: Int): androidx.fragment.app.Fragment {
    val artworkResId = imageList[position]
    return ImageFragment().apply {
      arguments = Bundle().apply {
        putInt("artwork_resource", artworkResId)
        putString("title", titleList[position])
        putString("subtitle", subList[position])
      }
    }
  }
}
