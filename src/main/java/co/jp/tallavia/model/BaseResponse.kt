/*
 * Generic response envelope whose data payload is left untyped as Any.
 */
package co.jp.tallavia.model

data class BaseResponse(
    val message: String,
    val status: Int,
    val success: Boolean,
    val data: Any
)
