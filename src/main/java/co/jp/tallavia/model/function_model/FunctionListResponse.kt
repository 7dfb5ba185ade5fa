/*
 * Response envelope carrying a list of function entries, plus message, status and success flag.
 */
package co.jp.tallavia.model.function_model

data class FunctionListResponse(
    val data: List<FunctionModel>,
    val message: String,
    val status: Int,
    val success: Boolean
)
