/*
 * Builds share text from a story's short URL and the configured story text, logs a share event,
 * and passes the arguments to shareArguments aimed at WhatsApp.
 */
package app.feed.ui

import app.utils.ShareArguments
import app.utils.shareArguments
import app.utils.ShareType
import app.utils.AnalyticsFacade
import com.android.zero.R
import com.android.zero.feed.presentation.views.StoryInfoView
import v4.AppContextHolder

class ShareStoryAction(
    private val storyView: StoryInfoView
) : (String) -> Unit {

    override fun invoke(shortUrl: String) {
        val shareText = StringBuilder()
        shareText.append("\n")

        shareText.append("")
        shareText.append(shortUrl).append("\n\n")

        // The text comes out as a newline, the URL, a blank line, then the story text. The app
        // config's storyText is used first, with share_app_text as the fallback.
        val shareTexts = AppContextHolder.appConfig?.shareTextData?.storyText ?: storyView.context.getString(
            R.string.share_app_text
        )
        shareText.append(shareTexts)
        val shareArguments = ShareArguments(
            shareText.toString(),
            null,
            true,
            false,
            true,
            ShareType.WHATSAPP,
            shortUrl
        )
        AnalyticsFacade.logEvent("share")

        shareArguments(
            storyView.context,
            shareArguments
        )
    }
}
