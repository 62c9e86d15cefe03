/*
 * Inflates filter_item_view as this frame's child when it is constructed and exposes the binding.
 * Callers fill in the chip through the binding's fields instead of looking up views.
 */
package feed.filter

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.FilterTabBinding
import com.android.zero.R

/** One selectable filter chip (filter_item_view): icon, name and selection indicator. */
class FilterItemView(context: Context) : FrameLayout(context) {
    val binding: FilterTabBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.filter_item_view, this, true)
}
