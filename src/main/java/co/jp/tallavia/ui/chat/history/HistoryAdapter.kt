/*
 * Shows chat history rows in a RecyclerView, keeping every entry in items and the rows on screen
 * in filteredItems, which refreshData rebuilds from items and the user-name filter. Firestore
 * document changes enter through changeItem and go to modifiedItem or removedItem, which change
 * items first, rebuild the filtered list and then notify using filtered positions. Changed entries
 * are moved to the top, then the whole list is re-sorted according to isAdmin. A row whose user
 * has no name queries the Users collection by user id and binds again when the snapshot arrives.
 */
package co.jp.tallavia.ui.chat.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.BR
import co.jp.tallavia.R
import co.jp.tallavia.ui.chat.model.Document
import co.jp.tallavia.ui.chat.model.History
import co.jp.tallavia.ui.chat.model.User
import co.jp.tallavia.ui.chat.repository.ChatRepository
import co.jp.tallavia.utils.custom.OnItemClickListener
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson

/**
 * The lifecycle owner is used only to observe filterString.
 */
class HistoryAdapter(lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<HistoryAdapter.GenericViewHolder>() {

    /**
     * Chooses the sort in modifiedItem: newest last message first when true, ascending user order
     * when false.
     */
    var isAdmin = false

    private var inflater: LayoutInflater? = null
    private var itemClick: OnItemClickListener? = null
    /**
     * Changed inside the list, never by setting a new value, so this LiveData does not notify its
     * observers about those changes.
     */
    var items = MutableLiveData(arrayListOf<History>())
    /**
     * With an empty filter this is the same list object as items.value, not a copy.
     */
    var filteredItems = mutableListOf<History>()
    var filterString = MutableLiveData("")

    init {
        // Runs for each new filter value and rebuilds every row, since positions can shift
        // anywhere.
        filterString.observe(lifecycleOwner) {
            refreshData()
            notifyDataSetChanged()
        }
    }

    private fun refreshData() {
        val data = filterString.value ?: ""
        // Matching is a case-sensitive substring on the user name, and entries with no name are
        // left out. For example, "Ta" keeps "Tanaka" but not "tanaka".
        filteredItems = if (data.isEmpty()) {
            items.value ?: arrayListOf()
        } else {
            items.value.orEmpty().filter {
                it.user?.name?.contains(data) == true
            }.toMutableList()
        }

    }

    /**
     * Rows are matched by user id, not by the History id, giving -1 when the user is hidden by the
     * filter.
     */
    private fun filterIndex(item: History) =
        filteredItems.indexOfFirst { value -> value.user?.id == item.user?.id }

    fun changeItem(item: Document) {
        // Throws ClassCastException if the data is not a History. ADDED goes through modifiedItem,
        // so a repeated add updates the existing entry.
        val history = item.data as History
        when (item.type) {
            DocumentChange.Type.ADDED -> modifiedItem(history)
            DocumentChange.Type.MODIFIED -> modifiedItem(history)
            DocumentChange.Type.REMOVED -> removedItem(history)
            else -> {}
        }
    }

    fun addItem(item: History) {
        // Entries with an empty id are added at the end, and all others at the top.
        // A new item that does not pass the current filter (index -1) adds no row.
        if (item.id == "") {
            items.value?.add(item)
            refreshData()
            filterIndex(item).let { if (it >= 0) notifyItemInserted(it) }
        } else {
            items.value?.add(0, item)
            refreshData()
            filterIndex(item).let { if (it >= 0) notifyItemInserted(it) }
        }
    }

    fun modifiedItem(item: History) {
        val exsist = items.value?.indexOfFirst { value -> value.user?.id == item.user?.id } ?: -1
        // Ids prefixed with "a_" belong to admins
        item.user?.isAdmin = item.user?.id?.startsWith("a_") == true
        if (exsist < 0) {
            addItem(item)
            return
        }
        // An entry with an empty id keeps its place, and only its user is replaced.
        if (item.id == "") {
            items.value?.get(exsist)?.user = item.user
            refreshData()
            notifyItemChanged(filterIndex(item))
        } else {
            val index = filterIndex(item)
            // Keeps an already loaded user with a name, so an incoming record without a name does
            // not blank the row.
            val name = items.value?.get(exsist)?.user?.name ?: ""
            if (name.isNotEmpty())
                item.user = items.value?.get(exsist)?.user
            items.value?.removeAt(exsist)
            items.value?.add(0, item)

            // The entry is put at index 0 and then sorted. Both sorts are stable, so the moved
            // entry stays ahead of others with the same key. A missing timestamp counts as 0 and
            // sorts last for admins.
            if (isAdmin) {
                if ((items.value?.size ?: 0) > 1)
                    items.value?.sortByDescending { history -> history.conversation.lastMessage?.timestamp ?: 0L }
            } else {
                if ((items.value?.size ?: 0) > 1)
                    items.value?.sortBy { history -> history.user?.order ?: 0 }
            }

            refreshData()
            notifyDataSetChanged()
        }
    }

    fun removedItem(item: History) {
        val exsist = items.value?.indexOfFirst { value -> value.user?.id == item.user?.id } ?: -1
        if (exsist < 0) {
            return
        }
        // Notifies with the filtered position before removing from the list and rebuilding the
        // filter, so the index still refers to the row being removed; an item hidden by the filter
        // gives -1 and removes no row.
        filterIndex(item).let { if (it >= 0) notifyItemRemoved(it) }
        items.value?.removeAt(exsist)
        refreshData()
    }

    /**
     * Clearing items also clears filteredItems when they share one list; the second clear covers a
     * filtered copy.
     */
    fun clearData() {
        items.value?.clear()
        filteredItems.clear()
        notifyDataSetChanged()
    }

    fun addOnItemClick(listener: OnItemClickListener) {
        itemClick = listener
    }

    fun getItem(position: Int): History {
        return filteredItems[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater ?: LayoutInflater.from(parent.context),
            R.layout.item_history,
            parent,
            false
        )
        return GenericViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredItems.count()
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val itemViewModel: History = filteredItems[position]
        // The click listener is set on every bind, replacing the previous one for this view.
        holder.itemView.setOnClickListener {
            // The row's position now, which an insert or removal above it may have moved since the bind.
            itemClick?.onItemClick(holder.itemView, holder.bindingAdapterPosition)
        }
        holder.bind(itemViewModel)
    }

    class GenericViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val gson: Gson = Gson()
        // The user listener of the row's last bind, removed when the row is bound again.
        private var userListener: ListenerRegistration? = null
        fun bind(itemViewModel: History) {
            // Drops the query from an earlier bind, so a late snapshot cannot overwrite a recycled
            // row with another user.
            userListener?.remove()
            userListener = null
            if (itemViewModel.user?.name?.isNotEmpty() == true) {
                binding.setVariable(BR.item, itemViewModel)
                binding.executePendingBindings()

            } else {
                // The user's name is missing, so load the user document first
                userListener = ChatRepository().db.collection("Users").whereEqualTo("id", itemViewModel.user?.id)
                    .addSnapshotListener { value, e ->
                        if (e != null) {
                            return@addSnapshotListener
                        }
                        try {
                            // Uses the first document change and turns its field map into a User
                            // through a JSON round trip. An empty change list throws, which is
                            // caught below.
                            val jsonString =
                                gson.toJson(value!!.documentChanges[0].document.data).toString()
                            itemViewModel.user = gson.fromJson(
                                jsonString, User::class.java
                            )
                            binding.setVariable(BR.item, itemViewModel)
                            binding.executePendingBindings()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }

        }
    }

}
