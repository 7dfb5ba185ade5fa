/*
 * Holds one constant, SHOW, equal to 1, read as Display.SHOW.
 */
package co.jp.tallavia.utils

class Display {
    companion object {
        const val SHOW = 1
    }
}
