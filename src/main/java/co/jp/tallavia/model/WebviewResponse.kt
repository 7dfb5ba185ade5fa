/*
 * Wraps one Webview with message, status and success; equality compares all four.
 */
package co.jp.tallavia.model

data class WebviewResponse(
    val data: Webview,
    val message: String,
    val status: Int,
    val success: Boolean
)
