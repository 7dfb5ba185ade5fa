/*
 * Binds a list of items of any type to rows inflated from one data-binding layout, giving each row
 * its item and a one-based position variable. Callers fill it with addItems, which appends and
 * reports only the new range, or with setData and clearData, which replace or empty the list and
 * redraw every row. Optional listeners set beforehand send row clicks back with the row's position
 * and let a caller configure a nested RecyclerView found inside a row.
 */
package co.jp.tallavia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.BR
import co.jp.tallavia.R
import co.jp.tallavia.utils.custom.OnItemClickListener
import co.jp.tallavia.utils.custom.OnSubRecyclerView

class GenericAdapter<T>(val layoutId: Int) :
    RecyclerView.Adapter<GenericAdapter.GenericViewHolder>() {

    private var items: MutableList<T> = mutableListOf()
    private var itemClick: OnItemClickListener? = null
    private var inflater: LayoutInflater? = null
    private var subList: OnSubRecyclerView? = null

    fun addItems(items: List<T>?) {
        // Checked before the append, because an empty list means the inserted range starts at 0.
        val needInsertAll = this.items.size == 0
        items?.let {
            this.items.addAll(it)
        }
        items?.let {
            val addCnt = it.size
            // For example, with 3 rows already and 2 added, the size becomes 5, so positions 3 and
            // 4 are reported as inserted.
            if (needInsertAll)
                notifyItemRangeInserted(0, addCnt)
            else
                notifyItemRangeInserted(this.items.size - addCnt, addCnt)
        }
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setData(items: MutableList<T>?) {
        this.items.clear()
        items?.let {
            this.items.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun addOnItemClick(listener: OnItemClickListener) {
        itemClick = listener
    }

    fun setOnSubRecyclerView(subList: OnSubRecyclerView) {
        this.subList = subList
    }

    /**
     * Throws if position is outside 0 until the item count.
     */
    fun getItem(position: Int): T {
        return items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater ?: LayoutInflater.from(parent.context),
            layoutId, parent, false
        )
        return GenericViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val itemViewModel = items[position]
        holder.itemView.setOnClickListener {
            // Sends the position captured when this row was bound.
            itemClick?.onItemClick(holder.itemView, position)
        }

        // Only rows whose layout has a view with id subRecyclerView reach the callback, and
        // nothing happens if no sub-list listener was set.
        holder.itemView.findViewById<RecyclerView>(R.id.subRecyclerView)?.let {
            subList?.configAdapter(it, position)
        }

        holder.bind(itemViewModel as Any)
    }

    class GenericViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemViewModel: Any) {
            binding.setVariable(BR.item, itemViewModel)
            // Layouts get a one-based number, so adapter position 0 shows as 1.
            binding.setVariable(BR.position, adapterPosition + 1)
            binding.executePendingBindings()
        }
    }

}
