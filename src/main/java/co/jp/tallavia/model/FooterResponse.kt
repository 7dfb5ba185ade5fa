/*
 * Wraps a list of Footer entries with message, status and success flag.
 */
package co.jp.tallavia.model

class FooterResponse(
    val data: List<Footer>,
    val message: String,
    val status: Int,
    val success: Boolean
)
