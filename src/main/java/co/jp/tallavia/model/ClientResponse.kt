/*
 * Wraps one Client with a message, numeric status and success flag.
 */
package co.jp.tallavia.model

class ClientResponse(
    val data: Client,
    val message: String,
    val status: Int,
    val success: Boolean
)
