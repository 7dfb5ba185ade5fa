/*
 * Wraps category Data together with a message, an integer status and a success flag.
 */
package co.jp.tallavia.model.contents.category

data class Categorys(
    val data: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
