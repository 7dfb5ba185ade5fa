/*
 * Wraps a Data payload with a message, status code and success flag.
 */
package co.jp.tallavia.model.stamp

data class StampResponse(
    val `data`: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
