/*
 * Shows one onboarding page. It inflates the pager page layout, then, once the view exists, reads
 * an image resource id and title and subtitle strings from its arguments and puts them into one
 * image view and two text views. The argument keys must match the ones ImagePagerAdapter.getItem
 * writes. Without arguments the views keep what the layout gives them.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.zero.R

class ImageFragment : androidx.fragment.app.Fragment() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return  inflater.inflate(R.layout.fragment_image_view_pager, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each lookup uses ?. so a view id missing from the layout is skipped instead of throwing.
    arguments?.let {

      val artworkResource = it.getInt("artwork_resource")
      view.findViewById<ImageView>(R.id.iv_image)?.setImageResource(artworkResource)

      val titleText = it.getString("title")
      view.findViewById<TextView>(R.id.tv_title)?.setText(titleText)

      val subTitleText = it.getString("subtitle")
      view.findViewById<TextView>(R.id.tv_sub_title)?.setText(subTitleText)

    }
  }
}
