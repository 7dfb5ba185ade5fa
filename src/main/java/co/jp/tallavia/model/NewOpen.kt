/*
 * Response envelope whose data payload is untyped and may be null.
 */
package co.jp.tallavia.model

data class NewOpen(
    val `data`: Any?,
    val message: String,
    val status: Int,
    val success: Boolean
)
