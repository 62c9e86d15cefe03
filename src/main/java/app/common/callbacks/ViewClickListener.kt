/*
 * One click listener type serving several screens; type picks the branch, and each branch casts
 * target to the class it needs. Type 0 closes a GenericBottomSheet and then runs its positive
 * callback. 1 starts a branded media download, 2 goes back, and 3 opens a notification deeplink. 4
 * shows a post menu chosen by permission and ownership, and 5 starts going live. 6 copies the
 * extension text to the clipboard, and any other type is passed to WebActivity navigation.
 */
package app.common.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.MenuCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.live.coroutines.GoLiveStartCoroutine
import app.onboard.language.ExtensionCodeBottomSheet
import app.utils.AnalyticsFacade
import app.utils.brandImageWithLogo
import app.utils.downloadVideo
import app.utils.show
import app.utils.showLongToast
import app.utils.isCurrentUser
import com.android.zero.R
import com.android.zero.feed.data.models.VideoMediaItem
import com.android.zero.feed.domain.data.NotificationWidgetViewConfig
import com.android.zero.feed.presentation.views.StoryInfoView
import com.android.zero.live.beforelive.presentation.GoLiveActivity
import com.android.zero.web.WebActivity
import deeplink.DeepLinkHandler
import feed.ui.ImageDownloadCallback
import feed.ui.ImageSlidePageFragment
import feed.ui.JsonUtils as UserListFragment
import feed.ui.VideoDownloadCallback
import kotlinx.coroutines.launch
import v4.AppContextHolder

class ViewClickListener(
  val target: Any,
  val type: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (type) {
      0 -> {
        val target = target as GenericBottomSheet
        // Dismissed first. The callback is read afterwards and skipped when null, as it is on a
        // recreated sheet.
        target.dismiss()
        val cb = target.callback
        if (cb != null) {
          cb.oPositiveClick()
        }
      }

      1 -> {
        val target = target as ImageSlidePageFragment
        // Progress is shown and the download button hidden before work starts; the null-video-path
        // branch restores both.
        target.binding.downloadProgress.show()
        target.binding.download.visibility = View.GONE

        val argument = target.viewModel.argument
        if (argument != null) {
          val index = argument.mediaItem
          val activity = AppContextHolder.activityContext
          when {
            index != null && index.isVideo() -> {
              // Assumes isVideo() means the item is a VideoMediaItem; brandingPath is the file
              // that gets downloaded.
              val path = (index as VideoMediaItem).brandingPath
              if (path != null) {
                downloadVideo(activity as BaseActivity, path, VideoDownloadCallback(target, activity))
              } else {
                val err = activity.getString(R.string.can_not_download_video)
                showLongToast(activity, err)
                target.binding.downloadProgress.visibility = View.GONE
                target.binding.download.show()
              }
            }
            index != null && index.isImage() -> {
              val path = index.thumbnailPath
              // Images are branded from thumbnailPath, and ImageDownloadCallback receives the
              // result.
              if (path != null) brandImageWithLogo(activity as BaseActivity, path, target.resources, null, ImageDownloadCallback(target, activity))
            }
          }
        }
      }

      2 -> {
        val target = target as UserListFragment
        try {
          // Goes back only while the fragment is visible; any exception is logged instead of
          // thrown.
          if (target.isVisible) {
            target.requireActivity().onBackPressed()
          }
        } catch (e: java.lang.Exception) {
          Log.d("TAG", "initView: " + e.localizedMessage)
        }
      }

      3 -> {
        val target = target as NotificationWidgetViewConfig
        DeepLinkHandler.openUrl(target.notificationWidgetDataConfig.deeplink)
        AnalyticsFacade.instance.track("noti_clicked_inapp")
      }

      4 -> {
        val target = target as StoryInfoView
        val popup = PopupMenu(target.context, view)
        // StoryInfoView handles the menu's item clicks.
        popup.setOnMenuItemClickListener(target)
        val sp = target.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
        val permission = sp.getInt("user_permission", 0)

        // Bit 1 of user_permission, which defaults to 0, forces the actions menu. For example, 3
        // and 1 = 1 gives actions. With 2, 2 and 1 = 0, so the post owner gets actions and
        // everyone else gets report_post.
        if (0 == (permission and 1)) {
          when {
            isCurrentUser(target.context, (target.widgetConfig.mediaPostWidgetDataConfig.data)?.userData?.userId) -> popup.menuInflater.inflate(R.menu.actions, popup.menu).also {
              MenuCompat.setGroupDividerEnabled(popup.menu, true)
            }
            else -> popup.menuInflater.inflate(R.menu.report_post, popup.menu).also {
              MenuCompat.setGroupDividerEnabled(popup.menu, true)
            }
          }
        } else {
          popup.menuInflater.inflate(R.menu.actions, popup.menu).also {
            MenuCompat.setGroupDividerEnabled(popup.menu, true)
          }
        }

        popup.show()
      }

      5 -> {
        val activity = target as GoLiveActivity
        // Runs in the activity's lifecycle scope, so it is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch { GoLiveStartCoroutine(activity) }
      }

      6 -> {
        val activity = target as ExtensionCodeBottomSheet
        val label = "Chrome Extension"
        val link = "https://chrome.google.com/webstore/detail/fixline/dhhciepbniblafjjaolbckkbbkiebmbb"
        AnalyticsFacade.instance.track("chrome_link_copy")
        // The clipboard gets the formatted description with the link inserted; label is only the
        // clip's name.
        val txt = activity.getString(R.string.chrome_link_copy_des, link)
        val copied = activity.getString(R.string.link_copied)
        val clip = ClipData.newPlainText(label, txt)
        // Uses the context from AppContextHolder rather than the sheet's own context for the
        // clipboard and toast.
        val manager = AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(clip)
        Toast.makeText(AppContextHolder.context, copied, Toast.LENGTH_SHORT).show()
      }

      else -> WebActivity.onNavigationClick(target as WebActivity, view)
    }
  }
}
