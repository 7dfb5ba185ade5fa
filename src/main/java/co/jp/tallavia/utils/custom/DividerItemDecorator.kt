package co.jp.tallavia.utils.custom

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable as a line between the rows of a vertical list (none after the last row),
 * at the drawable's intrinsic height and the list's width inside its padding.
 */
class DividerItemDecorator(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Index of the last item; an empty or missing adapter gives -1, so no row gets a divider.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Views without an adapter position get no space. With 3 items, rows 0 and 1 get a divider
        // and row 2 gets none.
        if (position == RecyclerView.NO_POSITION || position >= last) {
            outRect.setEmpty()
        } else {
            // The space below the row is exactly the divider's height, so the line doesn't overlap
            // the next row.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Only rows attached to the list are drawn.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips the same rows as getItemOffsets, so a line is drawn only where space was left
            // for it.
            if (position == RecyclerView.NO_POSITION || position >= last) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts below the row's bottom margin, in the space getItemOffsets left.
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
