/*
 * Response envelope carrying a single FunctionType payload, its status fields and a separate type
 * value.
 */
package co.jp.tallavia.model.function_model

data class FunctionTypeResponse(
    val `data`: FunctionType,
    val message: String,
    val status: Int,
    val success: Boolean,
    var type:Int
)
