/*
 * Top-level chatbot reply from getSupport: Data payload with message, status, success.
 */
package co.jp.tallavia.model.support

data class Support(
    val `data`: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
