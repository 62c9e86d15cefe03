/*
 * A RecyclerView adapter that shows each string of list as a text row. Each row gets a
 * CommentClickListener built from the adapter, the holder and 0. ListDialog passes its own items
 * list, so refilling that list and calling notifyDataSetChanged updates the rows.
 */
package app.common.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBaseBinding
import com.android.zero.R

class StringListAdapter(val list: ArrayList<String>,
                        val listener: ItemClickListener): RecyclerView.Adapter<StringListAdapter.BaseViewHolder>() {

  override fun getItemCount(): Int = list.size

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    holder.binding.itemText.text = list[position]
    // Set again on every bind because a recycled holder may now show a different row.
    holder.binding.itemContainer.setOnClickListener(
            CommentClickListener(this, holder, 0)
    )
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return BaseViewHolder(
            DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item,
                    parent, false
            )
    )
  }

  /**
   * Inner, so each holder keeps a reference to its adapter.
   */
  inner class BaseViewHolder (val binding: TextItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

  /**
   * Takes the tapped row's position. ListItemClickHandler reads the label at that position.
   */
  interface ItemClickListener {
    fun onItemClick(position: Int)
  }
}
