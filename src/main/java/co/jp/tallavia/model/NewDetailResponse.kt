/*
 * Response envelope holding a single New item, with status, message and success flag.
 */
package co.jp.tallavia.model

data class NewDetailResponse(
    val `data`: New,
    val message: String,
    val status: Int,
    val success: Boolean
)
