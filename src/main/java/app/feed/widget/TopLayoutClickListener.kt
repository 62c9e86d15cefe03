/*
 * Click handler that opens a vertical post on its own screen.
 */
package app.feed.widget

import android.view.View

/** Header of a vertical post: opens the post on its own screen. */
class TopLayoutClickListener(
    private val view: VerMediaPostWidgetView,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Taps are ignored until the view has a config.
        val config = view.configVer ?: return
        view.listener?.openVerMediaPost(config, false, false)
    }
}
