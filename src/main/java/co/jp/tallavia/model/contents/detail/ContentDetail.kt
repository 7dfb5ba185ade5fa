/*
 * Response envelope holding one content detail payload plus its message, status and success flag.
 */
package co.jp.tallavia.model.contents.detail

data class ContentDetail(
    val `data`: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
