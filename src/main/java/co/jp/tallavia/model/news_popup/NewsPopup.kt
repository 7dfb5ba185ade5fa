/*
 * Holds a popup Data together with a message, numeric status and success flag.
 */
package co.jp.tallavia.model.news_popup

data class NewsPopup(
    val data: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
