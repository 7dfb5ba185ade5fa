/*
 * Shows function entries as a RecyclerView list whose row layout depends on the display type given
 * at construction: type 1 uses a full-width row sized to each image's aspect ratio, and any other
 * value uses a square cell. setData replaces the whole list and redraws it, and each bound row
 * loads its image and reports taps through OnItemClick.
 */
package co.jp.tallavia.ui.function

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import co.jp.tallavia.R
import co.jp.tallavia.model.function_model.FunctionModel
import co.jp.tallavia.ui.chat.utils.GlideApp
import co.jp.tallavia.utils.extensions.screenSize

class FunctionListAdapter(val type:Int,val onItemClick: OnItemClick) :
    RecyclerView.Adapter<FunctionListAdapter.FunctionListViewHolder>() {
    /**
     * Rows are held in a list the adapter owns, and setData copies the items into it, so the
     * caller's list object is never shared.
     */
    val list: MutableList<FunctionModel> = mutableListOf()

    fun setData(items: List<FunctionModel>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionListViewHolder {
        // Only type 1 gets the full-width row layout; any other value falls back to the square
        // cell.
        val view = if (type==1){
            LayoutInflater.from(parent.context).inflate(R.layout.item_functions_list, parent, false)
        }else{
            LayoutInflater.from(parent.context).inflate(R.layout.item_square_functions_list, parent, false)

        }
        return FunctionListViewHolder(view)
    }

    override fun onBindViewHolder(holder: FunctionListViewHolder, position: Int) {
        holder.bindData(list[position])

    }

    override fun getItemCount() = list.size

    inner class FunctionListViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        var imageview: ImageView = itemView.findViewById(R.id.imageView)
        fun bindData(item: FunctionModel) {
            if (type == 1){
                // Full screen width, height scaled to keep the image's aspect ratio
                val layoutParams = imageview.layoutParams
                layoutParams.width = itemView.context.screenSize().widthPx
                // Example: a 1080 px wide screen and a 600x400 image give 1080*400/600 = 720 px of
                // height.
                layoutParams.height = itemView.context.screenSize().widthPx*item.height/ item.width
                imageview.layoutParams = layoutParams

            }
            GlideApp.with(itemView).load(item.image_path).into(imageview)
            // The listener is set again on every bind, so a recycled row always reports the item
            // it currently shows.
            itemView.setOnClickListener {
                onItemClick.onClick(item)
            }
        }


    }



    interface OnItemClick {
        fun onClick(item:FunctionModel)
    }

}
