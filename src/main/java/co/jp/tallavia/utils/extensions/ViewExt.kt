package co.jp.tallavia.utils.extensions

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import co.jp.tallavia.R
import co.jp.tallavia.utils.LARGE_TITLE_COLOR

/**
 * Set TextView's text or hide it if value is empty or null
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    // GONE rather than INVISIBLE, so an empty or null text takes no layout space.
    this.visibility = if (!(text.isNullOrEmpty())) View.VISIBLE else View.GONE
}

/**
 * Set TextView's color to the large title color, falling back to black if it is invalid
 *
 * It works with [LARGE_TITLE_COLOR] constant in [co.jp.tallavia.utils]
 *
 */
fun TextView.setLargeTitleColor() {
    try {
        // parseColor needs a leading '#', so LARGE_TITLE_COLOR is expected to hold only the hex
        // digits.
        setTextColor(Color.parseColor("#${LARGE_TITLE_COLOR}"))
    } catch (e: Exception) {
        // The fallback literal always parses, so only the first call can throw.
        setTextColor(Color.parseColor("#000000"))
    }
}

/**
 * Tint ImageView with the large title color
 *
 * It works with [LARGE_TITLE_COLOR] constant in [co.jp.tallavia.utils]
 */
fun ImageView.setLargeTitleColor() {
    try {
        setColorFilter(Color.parseColor("#${LARGE_TITLE_COLOR}"))
    } catch (e: Exception) {
        // An invalid color leaves the image untinted
    }
}

/**
 * Show/Hide a View
 * @param isShow If this param is true, show view, vice versa
 */
fun View.show(isShow: Boolean) {
    this.visibility = if (isShow) View.VISIBLE else View.GONE
}

/**
 * Notify whether the scroll position has passed the header height
 */
fun NestedScrollView.setOnScrollTitleChangeListener(onTitleVisible: ((toolbarVisible: Boolean) -> Unit)) {
    // Read once when the listener is set, so the threshold is in pixels for the current density.
    val heightThreshold = context.resources.getDimensionPixelSize(R.dimen.header_height)

    // Strictly greater: at exactly the header height the title still counts as hidden.
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        onTitleVisible(scrollY > heightThreshold)
    })
}
