/*
 * Shows suggested comment strings as rounded, outlined rows. Each bound row gets a
 * MultiClickListener with its text, the adapter's listener and code 0. Nothing here calls notify
 * methods, so changing comments needs a separate notify before the rows refresh.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.setClickListener
import com.android.zero.R
import com.android.zero.feed.presentation.views.CommentSuggestionView

class CommentSuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var comments: List<String>? = null
    var listener: CommentSuggestionView.CommentSuggestionListener? = null

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return comments?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is only one view type, so this cast always matches holders made by
        // onCreateViewHolder.
        val viewHolder = holder as SuggestionViewHolder
        val comment = comments?.get(position)
        // Copied to a local so each row's click listener keeps the listener that was set at bind
        // time.
        val listener = listener

        // If the layout lacks comment_text, the row is left without text instead of throwing.
        viewHolder.rootView.findViewById<TextView>(R.id.comment_text)?.text = comment
        viewHolder.rootView.setClickListener(
            MultiClickListener(comment, listener, 0)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.comment_suggestion_item_view,
                parent,
                false
            )

        return SuggestionViewHolder(view)
    }

    class SuggestionViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * The background is built once per holder, not on each bind, with an 18dp corner radius
         * and a 0.5dp stroke.
         */
        init {
            val radius = dpToPx(18f)
            val strokeWidth = dpToPx(.5f)
            rootView.background = createBackground(
                R.color.white,
                radius,
                strokeWidth,
                R.color.stroke_color,
                rootView.context
            )
        }
    }
}
