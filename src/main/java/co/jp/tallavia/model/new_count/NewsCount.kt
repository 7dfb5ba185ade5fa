/*
 * Wraps the same-package Data, not the member_setting one, with a message, status and success
 * flag.
 */
package co.jp.tallavia.model.new_count

data class NewsCount(
    val data: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
