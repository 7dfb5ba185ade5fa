/*
 * Gives each tab at least an equal share of the measured width before TabLayout measures, so a few
 * tabs fill the whole bar instead of bunching up. A single tab is switched to fixed mode and
 * widened to the full width.
 */
package co.jp.tallavia.utils.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.tabs.TabLayout

class CustomTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeX = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val width = (sizeX / tabCount).toInt()
        for (i in 0..tabCount) {
            // The elvis operator is evaluated before the comparison, so a tab without a view
            // counts as already wide enough. For example, 1080 px across 4 tabs gives a 270 px
            // minimum width.
            if (getTabAt(i)?.view?.measuredWidth ?: width < width) {
                getTabAt(i)?.view?.minimumWidth = width
            }
        }
        if (tabCount == 1) {
            tabMode = MODE_FIXED
            getTabAt(0)?.view?.minimumWidth = width

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }
}
