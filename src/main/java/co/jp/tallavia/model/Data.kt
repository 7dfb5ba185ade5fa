/*
 * Holds a completion flag paired with a message string.
 */
package co.jp.tallavia.model

data class Data(
    val isCompleted: Boolean,
    val message: String
)
