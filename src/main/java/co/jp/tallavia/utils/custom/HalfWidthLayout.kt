package co.jp.tallavia.utils.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Image frame of a large category card: its height is half its width, a 2:1 banner, e.g. 1000 px
 * wide gives 500 px tall.
 */
class HalfWidthLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A first pass settles the width, then the height is fixed to half of it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Odd widths round down, so a 1001 px width gives a 500 px height. Both specs are EXACTLY,
        // so children are measured against these final sizes.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY)
        )
    }
}
