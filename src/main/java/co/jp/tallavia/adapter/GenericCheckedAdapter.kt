/*
 * Binds items to rows of one data-binding layout and tracks the chosen row positions in the public
 * selected list. If a row has a checkbox, toggling it adds or removes that row's position, which
 * allows several choices. If a row has a radio button, tapping it cuts the list down to that one
 * position and redraws every row. Each bind restores the check state from selected, so callers can
 * preset it with setListSelected and read it back later. Positions are stored rather than items,
 * so they refer to indexes in the current list.
 */
package co.jp.tallavia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.BR
import co.jp.tallavia.R

class GenericCheckedAdapter<T>(val layoutId: Int) :
    RecyclerView.Adapter<GenericCheckedAdapter.GenericViewHolder>() {

    private var items: MutableList<T> = mutableListOf()
    private var inflater: LayoutInflater? = null

    var selected : MutableList<Int> = mutableListOf()

    fun addItems(items: List<T>?) {
        items?.let {
            this.items.addAll(it)
        }
        // Redraws every row rather than reporting just the appended range.
        notifyDataSetChanged()
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setData(items: MutableList<T>?) {
        // The caller's list is used directly instead of being copied, so later changes the
        // caller makes to it also change the rows shown. The list shown before is left as it is.
        this.items = items ?: mutableListOf()
        notifyDataSetChanged()
    }

    fun setListSelected(items: MutableList<Int>?){
        // Null resets to no selection, and a given list is kept as is, so the caller and the
        // adapter share it.
        selected = items ?: mutableListOf()
        notifyDataSetChanged()
    }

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

        // Detach the listener of the recycled row before restoring its checked state
        holder.itemView.findViewById<CheckBox>(R.id.checkbox)?.setOnCheckedChangeListener(null)

        if (selected.contains(position)) {
            holder.itemView.findViewById<CheckBox>(R.id.checkbox)?.let {
                it.isChecked = true
            }

            holder.itemView.findViewById<RadioButton>(R.id.radio)?.let {
                it.isChecked = true
            }
        } else {
            /**
            *  Uncheck the checkbox when recycle
            * */
            holder.itemView.findViewById<CheckBox>(R.id.checkbox)?.let {
                it.isChecked = false
            }

            holder.itemView.findViewById<RadioButton>(R.id.radio)?.let {
                it.isChecked = false
            }
        }

        // The listener is attached only after the checked state is restored, so the restore above
        // does not add or remove any position.
        holder.itemView.findViewById<CheckBox>(R.id.checkbox)?.let { checkbox ->
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selected.add(position)
                } else {
                    // Removes the element equal to position, not the entry at that index; for
                    // example, with selected [4, 1], unchecking row 1 leaves [4].
                    selected.remove(position)
                }
            }
        }

        holder.itemView.findViewById<RadioButton>(R.id.radio)?.let { radioButton ->
            radioButton.setOnClickListener {
                // Clearing first keeps at most one position; for example, selected [2] becomes [5]
                // when row 5 is tapped.
                selected.clear()
                selected.add(position)

                // Rebinds every row so the radio button chosen before is redrawn unchecked.
                notifyItemRangeChanged(0, itemCount)
            }
        }

        holder.bind(itemViewModel as Any)
    }

    class GenericViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemViewModel: Any) {
            // Only the item variable is set here; this holder gives the layout no position.
            binding.setVariable(BR.item, itemViewModel)
            binding.executePendingBindings()
        }
    }

}
