package co.jp.tallavia.utils.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A stamp cell: its height always equals its width, whatever height the layout asks for.
 * Children are stacked, so the date or position text can sit over the stamp image.
 */
class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A first pass settles the width, then both sides are fixed to it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // One EXACTLY spec serves both sides, so the parent's height request is dropped: a 300 px
        // width gives a 300 x 300 cell.
        val size = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        super.onMeasure(size, size)
    }
}
