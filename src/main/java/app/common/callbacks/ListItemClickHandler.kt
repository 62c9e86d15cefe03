/*
 * Acts on a tapped ListDialog row by dismissing the dialog and matching the row's text against
 * string resources. The share-app label shares the app. The change-location label opens
 * CheckUserLocationActivity from the current BaseActivity with request code 105. Any other label
 * only dismisses.
 */
package app.common.callbacks

import android.content.Intent
import android.os.Bundle
import com.android.zero.R
import com.android.zero.onboard.ui.CheckUserLocationActivity
import app.base.BaseActivity
import app.utils.ShareUtils
import v4.AppContextHolder

class ListItemClickHandler(
  val dialog: ListDialog
): StringListAdapter.ItemClickListener {

  override fun onItemClick(position: Int) {
    dialog.dismiss()
    // Matching is by exact label text, so items must equal these resource strings.
    when {
      dialog.items[position] == dialog.resources.getString(R.string.share_app) -> dialog.context?.let { ShareUtils.shareApp(it) }
      dialog.items[position] == dialog.resources.getString(R.string.change_location_v1) -> {
        // The three boolean extras are read by CheckUserLocationActivity.
        val intent = Intent(dialog.context, CheckUserLocationActivity::class.java)
        intent.putExtras(Bundle().apply {
          putBoolean("no_location_filter", true)
          putBoolean("request_from_outside", true)
          putBoolean("update_data_on_server", true)
        })
        (AppContextHolder.activityContext as BaseActivity).startActivityForResult(intent, 105)
      }
    }
  }
}
