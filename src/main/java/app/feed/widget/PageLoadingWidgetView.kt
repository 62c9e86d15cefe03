/*
 * Shows a full-width loading row made of a single inflated progress layout. The constructor checks
 * that the layout contains the progress bar view and throws at construction if it does not.
 * updateView and updateViewWithPayload change nothing on screen, so the row looks the same for
 * every config.
 */
package app.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.android.zero.R
import com.android.zero.feed.domain.data.PageLoadingWidgetViewConfig
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.ViewListener
import feed.listener.WidgetListener

class PageLoadingWidgetView : LinearLayout, WidgetView<WidgetViewConfig, WidgetListener> {

    /**
     * Set by updateListener; the cast throws ClassCastException for a non-null listener of another
     * type.
     */
    private var listener: ViewListener? = null


    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, null) {

            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Inflating with attachToRoot false and then calling addView makes the inflated view
            // this layout's only child.
            LayoutInflater.from(context)
                .inflate(R.layout.progress_bar, this, false)
                .run {
                    addView(this)
                    // The inflated layout must be a ConstraintLayout holding the progress bar
                    ViewBindings.findChildViewById<ProgressBar>(this, R.id.progress_bar)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.progress_bar)
                        )
                    // The cast throws if the root is not a ConstraintLayout, and the constructor
                    // discards the result of run.
                    this as ConstraintLayout
                }
        }


    override fun updateListener(widgetListener: WidgetListener) {
        listener = widgetListener as ViewListener?
    }

    override fun updateView(widgetConfig: WidgetViewConfig) {
        // Any config other than PageLoadingWidgetViewConfig throws ClassCastException here.
        val config = widgetConfig as PageLoadingWidgetViewConfig
        config.loadState
    }

    override fun updateViewWithPayload(config: WidgetViewConfig, payload: Any?) {
        // Payload updates are not handled by this widget
    }
}
