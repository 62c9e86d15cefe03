/*
 * On a successful result, asks the owning comment view to refresh this config with a null
 * reaction; a failure changes nothing.
 */
package app.feed.widget

import com.android.zero.feed.domain.data.CommentWidgetViewConfig

class CommentCallback(
    private val owner: CommentWidgetView,
    private val config: CommentWidgetViewConfig
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            owner.updateReaction(config, null)
        }
    }
}
