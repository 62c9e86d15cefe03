/*
 * Shows each category as one text row with its count followed by its title. Callers fill the
 * public list directly, and nothing here signals changes, so each edit needs a matching notify
 * call on the adapter.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.zero.R
import com.android.zero.feed.data.models.CategoryData

/**
 * RecyclerView adapter to display the categories with their count
 */
class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The item count and every bind read this list, so it must not change between a notify call
     * and the binds that follow it.
     */
    val items = mutableListOf<CategoryData>()

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The !! throws when the row is created if the inflated layout has no category_title view.
        val titleView: TextView = itemView.findViewById<TextView>(R.id.category_title)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.cluster_category_item, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryViewHolder: CategoryViewHolder = holder as CategoryViewHolder
        val categoryItem = items[position]
        // For example, count 3 and title News give the row text "3 News".
        categoryViewHolder.titleView.text = "${categoryItem.count} ${categoryItem.title}"
    }

    override fun getItemCount() = items.size
}
