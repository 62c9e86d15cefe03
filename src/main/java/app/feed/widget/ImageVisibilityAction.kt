/*
 * Shows the image when passed true and removes it from layout (GONE) when passed false.
 */
package app.feed.widget

import android.view.View
import android.widget.ImageView

class ImageVisibilityAction(
    private val imageView: ImageView
) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        imageView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
