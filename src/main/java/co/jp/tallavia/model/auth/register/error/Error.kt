/*
 * Groups a list of Data items with a message, an integer status and a success flag.
 */
package co.jp.tallavia.model.auth.register.error

data class Error(
    val data: List<Data>,
    val message: String,
    val status: Int,
    val success: Boolean
)
