/*
 * Response envelope with a status code, success flag, message and stamp/point activation data.
 */
package co.jp.tallavia.model.active_stamp

data class ActiveStamp(
    val data: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
