/*
 * Wraps a Theme with the response message, status code and success flag.
 */
package co.jp.tallavia.model

class ThemeResponse(
    val data: Theme,
    val message: String,
    val status: Int,
    val success: Boolean
)
