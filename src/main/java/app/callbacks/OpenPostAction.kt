/*
 * A callable action that opens the post with the given id through the deep-link handler.
 */
package app.callbacks

import com.android.zero.HomeActivity
import deeplink.DeepLinkHandler

class OpenPostAction(
    private val activity: HomeActivity,
    private val postId: String
) : () -> Unit {
    override fun invoke() {
        DeepLinkHandler.openUrl("/post/$postId")
    }
}
