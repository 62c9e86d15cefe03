/*
 * A tap opens comments for the view's parent id through its listener, passing an empty first
 * argument. Without a listener, nothing happens.
 */
package feed.ui

import android.view.View
import app.feed.widget.VerMediaPostWidgetView

/** Reply bar of a vertical post: opens the post's comments. */
class ReplyClickListener(
    private val view: VerMediaPostWidgetView,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.listener?.openComments("", view.getParentId())
    }
}
