/*
 * A RecyclerView adapter that shows content items followed by one extra footer row used as a
 * load-more indicator. Each item index gets a content layout: the large layout when isLarge is
 * set, otherwise a rectangle layout for thumbnail_type 1 and a square layout for any other value.
 * The position just past the last item gets the footer. Callers append pages with addItems and set
 * isLastPage to hide the footer's spinner. Row taps go to the registered listener with the bound
 * position.
 */
package co.jp.tallavia.ui.contents.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.BR
import co.jp.tallavia.R
import co.jp.tallavia.model.contents.content.Content
import co.jp.tallavia.utils.custom.OnItemClickListener

class ContentPagingAdapter(val isLarge: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewTypeLarge = 1
    private val viewTypeSubRectangle = 2
    private val viewTypeSubSquare = 3

    /**
     * Zero keeps the footer apart from the content types 1 to 3.
     */
    private var viewTypeLoading = 0
    private var items = mutableListOf<Content>()
    /**
     * Read only when the footer is bound; true hides its progress bar.
     */
    var isLastPage = false
    private var itemClick: OnItemClickListener? = null
    private var inflater: LayoutInflater? = null
    var isLoading = false

    /**
     * A null list adds nothing but still refreshes every row.
     */
    fun addItems(items: List<Content>?) {
        items?.let {
            this.items.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Does not notify the view, so the change shows only after a later refresh such as addItems.
     */
    fun clearData() {
        items.clear()
    }

    fun addOnItemClick(listener: OnItemClickListener) {
        this.itemClick = listener
    }


    /**
     * No bounds check, so the footer position is out of range here.
     */
    fun getItem(position: Int) = items[position]

    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0 to 2 are content and position 3 is the footer.
        return if (position == items.size) {
            viewTypeLoading
        } else {
            if (isLarge) {
                viewTypeLarge
            } else {
                if (items[position].thumbnail_type == 1) {
                    viewTypeSubRectangle
                } else {
                    viewTypeSubSquare
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == viewTypeLoading) {

            // Uses the parent context's inflater when no inflater is held.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater ?: LayoutInflater.from(parent.context),
                R.layout.loadmore_horizontal,
                parent,
                false
            )
            return LoadingHolder(binding)
        } else {
            val layoutId =
                if (viewType == viewTypeLarge) {
                    R.layout.item_content_large_category
                } else {
                    if (viewType == viewTypeSubSquare) R.layout.item_content_sub_category_square
                    else R.layout.item_content_sub_category_rectangle
                }

            val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater ?: LayoutInflater.from(parent.context),
                layoutId,
                parent,
                false
            )
            return GenericViewHolder(binding)
        }
    }


    class GenericViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: Content) {
            binding.setVariable(BR.item, itemViewModel)
            binding.executePendingBindings()
        }
    }

    class LoadingHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(isLastPage: Boolean) {
            val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
            progressBar.visibility = if (isLastPage) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // A no-op listener makes taps on the footer do nothing.
            itemView.setOnClickListener { }
        }
    }

    /**
     * The extra row is the footer, so an empty list still shows one row.
     */
    override fun getItemCount() = items.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType giving content types to every index below
        // items.size.
        if (position <= items.size - 1) {
            val content = items[position]
            holder.itemView.setOnClickListener {
                // The position is captured at bind time and passed to the listener unchanged.
                itemClick?.onItemClick(holder.itemView, position)
            }
            (holder as GenericViewHolder).bind(content)
        } else {
            (holder as LoadingHolder).bind(isLastPage)
        }
    }


}
