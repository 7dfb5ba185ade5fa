/*
 * Wraps content Data with a message, an integer status and a success flag, the same shape as
 * Categorys.
 */
package co.jp.tallavia.model.contents.content

data class Contents(
    val data: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
