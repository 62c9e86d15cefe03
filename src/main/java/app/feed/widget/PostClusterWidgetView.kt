/*
 * Shows a cluster of categories as a vertical list, with an optional title header and an optional
 * line of text. The constructor inflates the layout, then attaches a vertical LinearLayoutManager
 * and this view's single CategoryAdapter to the recycler. updateView replaces the adapter's items
 * wholesale from the config. It also shows or hides the header and the text depending on whether
 * their strings have content.
 */
package app.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.zero.R
import com.android.zero.feed.domain.data.PostClusterWidgetViewConfig
import com.android.zero.feed.domain.data.WidgetViewConfig
import app.feed.CategoryAdapter
import app.databinding.RecyclerListBinding2
import app.utils.hide
import app.utils.show
import feed.listener.NavigationListener
import feed.listener.WidgetListener

class PostClusterWidgetView : LinearLayout, WidgetView<WidgetViewConfig, WidgetListener> {

    /**
     * Created with the view and reused for every bind, so updateView changes the adapter's items
     * rather than swapping in a new adapter.
     */
    private val categoryAdapter = CategoryAdapter()
    private lateinit var binding: RecyclerListBinding2

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, null) {

        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        LayoutInflater
                .from(context)
            .inflate(
                R.layout.post_cluster_widget_view,
                    this,
                    false
                ).run{
                    addView(this)
                    binding = RecyclerListBinding2.bind(this)
                    // The layout manager and adapter are set once here; later binds change only
                    // the adapter's items.
                    with(binding.categoryRv) {
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        adapter = categoryAdapter
                    }
                }
        }


    override fun updateListener(widgetListener: WidgetListener) {
        @Suppress("UNUSED_VARIABLE")
        val listener = widgetListener as NavigationListener?
    }

    override fun updateView(widgetConfig: WidgetViewConfig) {
        val config = widgetConfig as PostClusterWidgetViewConfig
        // Clearing, adding all, then calling notifyDataSetChanged redraws the whole list. For
        // example, two old items and three new ones leave exactly the three new rows, and an empty
        // category list leaves no rows.
        with(categoryAdapter) {
            items.clear()
            items.addAll(config.getCategoryList())
            notifyDataSetChanged()
        }
        config.title.run {
            length.run {
                // The header shows only when the title has at least one character: a length of 5
                // shows the container with the title, and a length of 0 hides it. A title of only
                // spaces still counts as content here.
                if (this.compareTo(0) > 0) {
                    binding.titleView.text = config.title
                    binding.locationContainer.show()
                } else {
                    binding.locationContainer.hide()
                }
            }
        }
        config.config.data.text.let {
            binding.text.text = it
            // Unlike the title, text that is null or blank, such as only spaces, is hidden with
            // GONE.
            binding.text.visibility = if (it.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    override fun updateViewWithPayload(config: WidgetViewConfig, payload: Any?) {
        // Payload updates are not handled by this widget
    }
}
