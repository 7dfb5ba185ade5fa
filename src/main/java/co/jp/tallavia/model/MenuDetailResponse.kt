/*
 * Wraps a single MenuItem with a message, status code and success flag.
 */
package co.jp.tallavia.model

data class MenuDetailResponse(
    val `data`: MenuItem,
    val message: String,
    val status: Int,
    val success: Boolean
)
