package co.jp.tallavia.model.auth.register.error

/**
 * One field error: the form field it belongs to and its message.
 */
data class Data(
    val field: String,
    val message: String
)
