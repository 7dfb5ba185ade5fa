/*
 * Keeps the user rows of a RecyclerView up to date from Firestore document changes, one change at
 * a time. changeItem casts the document's data to User and sends ADDED, MODIFIED or REMOVED to the
 * matching list edit. Added users go to the top, and so do modified users that are already in the
 * list. Each edit redraws the whole list. Rows are inflated from item_user, bound through the
 * data-binding variable item, and a tap reports the row's position to the registered listener.
 */
package co.jp.tallavia.ui.chat.users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.BR
import co.jp.tallavia.R
import co.jp.tallavia.ui.chat.model.Document
import co.jp.tallavia.ui.chat.model.User
import co.jp.tallavia.utils.custom.OnItemClickListener
import com.google.firebase.firestore.DocumentChange

class UserAdapter: RecyclerView.Adapter<UserAdapter.GenericViewHolder>() {
    private var items: MutableList<User> = mutableListOf()
    private var inflater: LayoutInflater? = null
    private var itemClick: OnItemClickListener? = null

    fun changeItem(item: Document) {
        // The cast throws if the document's data is not a User; the fragment's observer catches
        // and prints that.
        val model = item.data as User
        when (item.type) {
            DocumentChange.Type.ADDED -> addItem(model)
            DocumentChange.Type.MODIFIED -> modifiedItem(model)
            DocumentChange.Type.REMOVED -> removedItem(model)
            else -> {}
        }
    }

    fun addItem(item:User) {
        items.add(0, item)
        notifyDataSetChanged()
    }

    fun modifiedItem(item:User) {
        val index = items.indexOfFirst {
            it.id == item.id
        }
        // A modified user that is not in the list is ignored, not added. A found one moves to
        // index 0: a change to the user at index 3 puts it first and shifts the users at indices
        // 0–2 down by one.
        if (index >= 0) {items.removeAt(index); items.add(0, item)}

        notifyDataSetChanged()
    }
    fun removedItem(item:User) {
        val index = items.indexOfFirst {
            it.id == item.id
        }
        if (index >= 0) {items.removeAt(index)}

        notifyDataSetChanged()
    }

    /**
     * There is no notify call here, so rows on screen stay until the next add, modify or remove
     * redraws them.
     */
    fun clearData() {
        items.clear()
    }

    fun findUserById(userId: String): User? {
        return items.filter { it.id == userId }.firstOrNull()
    }

    fun addOnItemClick(listener: OnItemClickListener) {
        itemClick = listener
    }

    /**
     * A position outside 0 until items.size throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): User {
        return items[position]
    }

    class GenericViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: Any) {
            binding.setVariable(BR.item, itemViewModel)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val layoutInflater = inflater ?: LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.item_user,
            parent,
            false)

        return GenericViewHolder(binding)
    }

    override fun getItemCount()  = items.size

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.setOnClickListener {
            // The position is captured at bind time; every list edit calls notifyDataSetChanged,
            // which rebinds the rows and refreshes it.
            itemClick?.onItemClick(holder.itemView, position)
        }

        holder.bind(item)
    }
}
