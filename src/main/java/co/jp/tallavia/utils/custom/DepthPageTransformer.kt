package co.jp.tallavia.utils.custom

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

private const val MIN_SCALE = 0.75f

/**
 * Pages to the left slide normally, while the entering page on the right fades and shrinks behind
 * it.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.apply {
            val pageWidth = width
            when {
                position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                alpha = 0f
            }
                position <= 0 -> { // [-1,0]
                // Use the default slide transition when moving to the left page
                alpha = 1f
                translationX = 0f
                translationZ = 0f
                scaleX = 1f
                scaleY = 1f

            }
                // At position 0.5 alpha is 0.5, the page is shifted back half a width, and scale
                // is 0.75 + 0.25 * 0.5 = 0.875.
                position <= 1 -> { // (0,1]
                // Fade the page out.
                alpha = 1 - position

                // Counteract the default slide transition
                translationX = pageWidth * -position
                // Move it behind the left page
                translationZ = -1f

                // Scale the page down (between MIN_SCALE and 1)
                val scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position)))
                scaleX = scaleFactor
                scaleY = scaleFactor

            }
                else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                alpha = 0f
            }
            }
        }
    }
}
