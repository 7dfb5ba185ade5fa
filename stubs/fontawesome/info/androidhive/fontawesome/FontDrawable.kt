// Stand-in for info.androidhive:fontawesome's FontDrawable (no registry serves it): draws one glyph in the
// given typeface and colour, for the footer icons.
package info.androidhive.fontawesome

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * isSolid and isBrand are ignored, so the glyph draws in the default typeface until setTypeface is
 * called; the library instead picks its bundled solid, regular or brand font from them.
 */
class FontDrawable(context: Context, textResId: Int, isSolid: Boolean, isBrand: Boolean) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val size = (24 * context.resources.displayMetrics.density).toInt()
    private var text: String = context.getString(textResId)
    private var colors: ColorStateList? = null

    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
        invalidateSelf()
    }

    fun setText(text: String?) {
        this.text = text ?: ""
        invalidateSelf()
    }

    fun setTextColor(colors: ColorStateList) {
        this.colors = colors
        onStateChange(state)
    }

    override fun isStateful() = colors?.isStateful == true

    override fun onStateChange(state: IntArray): Boolean {
        val color = colors?.getColorForState(state, colors!!.defaultColor) ?: return false
        if (color == paint.color) return false
        paint.color = color
        invalidateSelf()
        return true
    }

    override fun getIntrinsicWidth() = size

    override fun getIntrinsicHeight() = size

    override fun draw(canvas: Canvas) {
        paint.textSize = bounds.height() * 0.8f
        val y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, bounds.exactCenterX(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
