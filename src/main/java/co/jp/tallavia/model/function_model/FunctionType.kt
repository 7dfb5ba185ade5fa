package co.jp.tallavia.model.function_model

/**
 * The layout type of a function page; null when the server sends none.
 */
data class FunctionType(
    val type: Int?
)
