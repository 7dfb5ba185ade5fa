/*
 * Response envelope that carries a member's profile data along with status, success flag and
 * message.
 */
package co.jp.tallavia.model.auth

data class Authen(
    val data: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
