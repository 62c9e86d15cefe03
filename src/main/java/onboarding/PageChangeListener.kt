/*
 * Tells the onboarding fragment when the pager is on its last page. Both scroll and selection
 * callbacks check position + 1 == image count (position 2 of 3), so onLastPageReached can run many
 * times.
 */
package onboarding

import androidx.viewpager.widget.ViewPager

class PageChangeListener(val host: OnboardingFragment) : ViewPager.OnPageChangeListener {
  override fun onPageScrollStateChanged(p0: Int) {
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    if (position+1 == host.imageIds.size) {
      host.onLastPageReached()
    }
  }

  override fun onPageSelected(position: Int) {
    if (position+1 == host.imageIds.size) {
      host.onLastPageReached()
    }
  }
}
