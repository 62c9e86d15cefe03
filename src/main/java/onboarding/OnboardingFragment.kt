/*
 * Hosts the onboarding pager. Three parallel lists of image ids, titles and subtitles, filled at
 * construction, feed ImagePagerAdapter, and a tab layout mirrors the pager. One button moves
 * forward a page per click until PageChangeListener reports the last page, which sets the finished
 * flag and relabels the button. The next click stores completion in shared preferences and hands
 * control to the hosting CallCallActivity. binding is set in onCreateView, so onViewCreated and
 * onClick depend on inflation having run first.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TabsBinding2
import app.utils.createBackground
import app.utils.pxToDp
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity

class OnboardingFragment : BaseFragment(), View.OnClickListener {
  lateinit var binding: TabsBinding2
  /**
   * Set only by onLastPageReached and never cleared, so after the last page has been shown, a
   * click finishes even if the user swipes back.
   */
  private var finished = false
  val imageIds = arrayListOf<Int>()
  val titles = arrayListOf<String>()
  val subtitles = arrayListOf<String>()

  /**
   * The lists are index-aligned: entry i of each describes page i, and the adapter reads all three
   * at the same position.
   */
  init {
    imageIds.add(R.drawable.ic_onboarding_1)
    imageIds.add(R.drawable.ic_onboarding_2)
    imageIds.add(R.drawable.ic_onboarding_3)
    titles.add("Stop sharing phone number")
    titles.add("Create different call link for every person")
    titles.add("Customise Bellpath call links")
    subtitles.add("Instead of sharing your phone number with everyone, share unique Bellpath call links to receive call.")
    subtitles.add("Get complete power to receive or not to receive calls by deactivating a link.")
    subtitles.add("Customize your call logs disappearing and call receiving timings.")
  }

  override fun getFragmentName(): String =
    OnboardingFragment::class.java.getSimpleName()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {

    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val tabsBinding: TabsBinding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false)
    binding = tabsBinding
    return tabsBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.tvInfo.setText(titles[0])
    binding.tvIntro.setText(subtitles[0])
    binding.tvTab.setText(getResources().getText(R.string.on_boardin_button_text))
    binding.tvTab.setBackground(createBackground(R.color.callcall_primary_color, pxToDp(60f), pxToDp(0f), 0 , requireContext()))

    val adapter = ImagePagerAdapter(childFragmentManager, imageIds, titles, subtitles)
    binding.tabViewPager.adapter = adapter
    // The true argument makes the tabs rebuild whenever the adapter's data changes.
    binding.tabLayout.setupWithViewPager(binding.tabViewPager, true)
    binding.tvTab.setOnClickListener(this)
    binding.tabViewPager?.addOnPageChangeListener(PageChangeListener(this))
  }

  fun onLastPageReached() {
    finished = true
    binding.tvTab.setText("Finish")
  }

  override fun onClick(v: View?) {
    if (v?.id == binding.tvTab.id) {
      if (finished) {
        // Mode 0 is MODE_PRIVATE, and commit writes synchronously before the activity is told. If
        // the host is not a CallCallActivity the cast throws; a null activity skips the call.
        requireContext().getSharedPreferences("USER_PREF", 0).edit().putBoolean("onboarding-completed", true).commit()
        (activity as CallCallActivity?)?.onBoardingDone()
      } else {
        // The modulo wraps past the end: with 3 pages, item 2 would go to (2 + 1) % 3 = 0.
        // Reaching item 2 normally sets finished first, so clicks step 0, 1, 2.
        binding.tabViewPager.currentItem = (binding.tabViewPager.currentItem + 1) % imageIds.size
      }
    }
  }
}
