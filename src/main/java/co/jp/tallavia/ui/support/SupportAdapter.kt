/*
 * Shows a support chat as a RecyclerView list of Faq entries and picks one of two layouts for each
 * entry from its isAdmin flag. Entries are added at the end with addItem and wiped with clearData,
 * and each call redraws the whole list. Admin rows carry a Question and pass clicks to the
 * registered listener. User rows carry a String. Both holders put their payload into the binding
 * variable BR.item and bind it at once.
 */
package co.jp.tallavia.ui.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.BR
import co.jp.tallavia.R
import co.jp.tallavia.model.support.Question
import co.jp.tallavia.ui.support.model.Faq
import co.jp.tallavia.utils.custom.OnItemClickListener

class SupportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; every position given to getItem, getItemViewType and onBindViewHolder
     * indexes this list.
     */
    private val items = mutableListOf<Faq>()
    private var itemClick: OnItemClickListener? = null
    /**
     * View type codes: getItemViewType returns 0 when isAdmin is true and 1 otherwise.
     */
    private var VIEW_TYPE_ADMIN = 0
    private val VIEW_TYPE_USER = 1
    private var inflater: LayoutInflater? = null

    /**
     * notifyDataSetChanged rebinds every visible row, not just the new last one.
     */
    fun addItem(item: Faq) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addOnItemClick(listener: OnItemClickListener) {
        itemClick = listener
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
     */
    fun getItem(position: Int) = items[position]

    override fun getItemViewType(position: Int): Int {
        return when (items[position].isAdmin) {
            true -> VIEW_TYPE_ADMIN
            else -> VIEW_TYPE_USER
        }
    }

    /**
     * The view type picks both the layout and the holder class, and onBindViewHolder casts to the
     * matching holder, so the two must stay paired; when inflater is null the parent's context
     * supplies one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ADMIN) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                (inflater ?: LayoutInflater.from(parent.context)),
                R.layout.item_support_admin,
                parent,
                false
            )
            AdminViewHolder(binding)
        } else {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(
                    (inflater ?: LayoutInflater.from(parent.context)),
                    R.layout.item_support_user,
                    parent,
                    false
                )
            RequestHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The payload is cast by row kind, Question for admin rows and String for user rows, so a Faq
     * whose data does not match its isAdmin flag throws ClassCastException. The click lambda
     * captures the position from bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position].data
        if (VIEW_TYPE_ADMIN == getItemViewType(position)) {
            holder.itemView.setOnClickListener {
                itemClick?.onItemClick(holder.itemView, position)
            }
            (holder as AdminViewHolder).bind(data as Question)
        } else {
            (holder as RequestHolder).bind(data as String)
        }
    }

    class AdminViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: Question) {
            binding.setVariable(BR.item, itemViewModel)
            binding.executePendingBindings()
        }
    }

    class RequestHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Takes Any, but onBindViewHolder only ever passes it a String.
         */
        fun bind(itemViewModel: Any) {
            binding.setVariable(BR.item, itemViewModel)
            binding.executePendingBindings()
        }
    }

}
