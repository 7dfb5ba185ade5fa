/*
 * The accounts are fixed when the dialog is built: the inner adapter reads the outer users list
 * directly, so later changes to that list are not announced to the RecyclerView.
 */
package co.jp.tallavia.ui.chat.history

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.BR
import co.jp.tallavia.R
import co.jp.tallavia.ui.chat.model.User

/**
 * Lets a member with chat accounts pick the account to chat as: one row per account (avatar and
 * name). Tapping a row closes the dialog and hands the account to [setOnSelected]'s callback.
 */
class ChatRoleDialog(context: Context, private val users: List<User>) : Dialog(context) {

    /**
     * Null until setOnSelected is called; a tap before that only closes the dialog.
     */
    private var onSelected: ((User) -> Unit)? = null

    init {
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clears the default window background, so only the layout's own background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_chat_role)
        findViewById<RecyclerView>(R.id.list_role).adapter = RoleAdapter()
    }

    fun setOnSelected(onSelected: (User) -> Unit) {
        this.onSelected = onSelected
    }

    private inner class RoleAdapter : RecyclerView.Adapter<RoleAdapter.Holder>() {
        /**
         * Uses the generic binding, because item_user gets its account through the BR.item
         * variable.
         */
        inner class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_user, parent, false)
        )

        override fun getItemCount() = users.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = users[position]
            holder.binding.setVariable(BR.item, user)
            // Applies the new account at once rather than on the next frame, so a recycled row
            // never shows the previous one.
            holder.binding.executePendingBindings()
            holder.itemView.setOnClickListener {
                // Dismissing first means the callback runs with the dialog already closed.
                dismiss()
                onSelected?.invoke(user)
            }
        }
    }
}
