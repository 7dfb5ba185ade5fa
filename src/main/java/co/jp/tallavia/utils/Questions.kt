/*
 * Integer codes tagging a question as text, checkbox or radio button.
 */
package co.jp.tallavia.utils

class Questions {
    companion object {
        const val TEXT = 1
        const val CHECKBOX = 2
        const val RADIO_BUTTON = 3
    }
}
