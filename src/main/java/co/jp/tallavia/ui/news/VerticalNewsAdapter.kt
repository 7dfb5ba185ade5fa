/*
 * Keeps a single list of items for a RecyclerView. Each item is bound into the data-binding layout
 * given as layoutId through its item variable, and clicks go to the one listener set with
 * addOnItemClick.
 */
package co.jp.tallavia.ui.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.BR
import co.jp.tallavia.utils.custom.OnItemClickListener

/**
 * The paged vertical news list: pages are appended with addItems, and clearData empties the list
 * before a fresh first page.
 */
class VerticalNewsAdapter<T>(val layoutId: Int) :
    RecyclerView.Adapter<VerticalNewsAdapter.NewsViewHolder>() {

    private val items: MutableList<T> = mutableListOf()
    private var itemClick: OnItemClickListener? = null

    fun addItems(items: List<T>?) {
        // A null or empty page changes nothing and sends no notification.
        if (items.isNullOrEmpty()) return
        // New rows start after the old ones: with 10 held, a page of 10 is reported as inserted at
        // positions 10 through 19.
        val start = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    fun clearData() {
        items.clear()
        // Every row is gone, so the whole list is redrawn rather than a range being removed.
        notifyDataSetChanged()
    }

    fun addOnItemClick(listener: OnItemClickListener) {
        itemClick = listener
    }

    /**
     * Throws for a position outside the list; the click listener passes only the holder's current
     * adapter position.
     */
    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The holder's current position, so a row moved by later pages still reports its own item.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) itemClick?.onItemClick(holder.itemView, current)
        }
        holder.bind(items[position] as Any)
    }

    class NewsViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Any) {
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }
    }
}
