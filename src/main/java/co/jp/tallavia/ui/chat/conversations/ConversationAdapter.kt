package co.jp.tallavia.ui.chat.conversations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.BR
import co.jp.tallavia.R
import co.jp.tallavia.ui.chat.model.Document
import co.jp.tallavia.ui.chat.model.Message
import co.jp.tallavia.ui.chat.model.User
import co.jp.tallavia.utils.custom.OnItemClickListener
import com.google.firebase.firestore.DocumentChange

/**
 * The messages of one conversation, newest first: the list is laid out reversed, so position 0,
 * the newest message, sits at the bottom and older pages are appended at the end.
 *
 * Messages of [userId] use item_chat_user (with the read mark under the newest one), those of the
 * other side item_chat_other.
 */
class ConversationAdapter(private val userId: String, private val otherUser: User) :
    RecyclerView.Adapter<ConversationAdapter.GenericViewHolder>() {

    private val items: MutableList<Message> = mutableListOf()
    private var itemClick: OnItemClickListener? = null

    /**
     * True while an older page is being fetched.
     */
    var isLoading = false

    /**
     * True once a page came back empty: there are no older messages.
     */
    var isLastPage = false

    /**
     * Whether the other side has read everything; shown under the newest message when it is ours.
     */
    var isReadMessage = false

    fun addOnItemClick(listener: OnItemClickListener) {
        itemClick = listener
    }

    fun getItem(position: Int): Message = items[position]

    /**
     * The oldest message loaded; the next page starts after its timestamp.
     */
    fun getLastItem(): Message = items.last()

    /**
     * Applies a change of the chat log. A message added again under an id already shown (the copy
     * shown before sending, then the stored one) replaces the row it had.
     */
    fun changeItem(document: Document) {
        // The cast fails if the change carries anything other than a Message.
        val message = document.data as Message
        // The index is -1 when the id is not shown yet.
        val index = items.indexOfFirst { it.id == message.id }
        when (document.type) {
            DocumentChange.Type.ADDED, DocumentChange.Type.MODIFIED -> {
                if (index >= 0) {
                    items[index] = message
                    notifyItemChanged(index)
                } else {
                    // Index 0 is the newest message, drawn at the bottom of the reversed list.
                    items.add(0, message)
                    notifyItemInserted(0)
                    // The row below the new one may now hide or show its time and read mark.
                    if (items.size > 1) notifyItemChanged(1)
                }
            }
            DocumentChange.Type.REMOVED -> {
                // Removing a message that is not shown changes nothing.
                if (index >= 0) {
                    items.removeAt(index)
                    notifyItemRemoved(index)
                }
            }
        }
    }

    /**
     * Appends an older message from a loaded page.
     */
    fun addMoreItem(message: Message) {
        // A message already delivered by the live updates is not added twice.
        if (items.any { it.id == message.id }) return
        items.add(message)
        notifyItemInserted(items.lastIndex)
        // The time of the row that was the oldest depends on this one.
        if (items.size > 1) notifyItemChanged(items.lastIndex - 1)
    }

    override fun getItemViewType(position: Int): Int =
        if (items[position].ownerID == userId) R.layout.item_chat_user else R.layout.item_chat_other

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return GenericViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val message = items[position]
        holder.itemView.setOnClickListener {
            // The position is read at click time, because the bound position goes stale after
            // inserts at 0.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) itemClick?.onItemClick(holder.itemView, current)
        }
        holder.binding.apply {
            setVariable(BR.item, message)
            setVariable(BR.user, otherUser)
            setVariable(BR.isShowTime, isShowTime(position))
            // Only row 0 carries the read mark, which is why an insert at 0 rebinds row 1.
            setVariable(BR.isLastMessage, position == 0)
            setVariable(BR.isReadMessage, isReadMessage)
            executePendingBindings()
        }
    }

    /**
     * A time is shown under the last message of a run: it is left out when the next (newer)
     * message is from the same sender in the same minute.
     */
    private fun isShowTime(position: Int): Boolean {
        if (position == 0) return true
        val message = items[position]
        val newer = items[position - 1]
        return newer.ownerID != message.ownerID ||
            newer.timestamp / MINUTE != message.timestamp / MINUTE
    }

    class GenericViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val MINUTE = 60_000L
    }
}
