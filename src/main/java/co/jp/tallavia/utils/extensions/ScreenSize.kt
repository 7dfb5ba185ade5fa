/*
 * Holds a screen's width and height, both in pixels.
 */
package co.jp.tallavia.utils.extensions

data class ScreenSize(
    val widthPx: Int,
    val heightPx: Int,
)
