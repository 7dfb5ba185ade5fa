/*
 * Response envelope wrapping a News value with status, message and success flag.
 */
package co.jp.tallavia.model

data class NewsResponse(
    val data: News,
    val message: String,
    val status: Int,
    val success: Boolean
)
