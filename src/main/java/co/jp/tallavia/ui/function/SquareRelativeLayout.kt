package co.jp.tallavia.ui.function

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Root of a function tile: as tall as it is wide, so a grid column of any width gives square cells.
 */
class SquareRelativeLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is measured as usual first, then the layout is measured again with both sides
        // fixed to that width, so the children fill the square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's height spec is ignored, e.g. a tile 180 px wide is measured 180 × 180.
        val size = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        super.onMeasure(size, size)
    }
}
