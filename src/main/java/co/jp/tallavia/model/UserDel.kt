package co.jp.tallavia.model

/**
 * Uses co.jp.tallavia.model.Data by full name, keeping it distinct from active_introduction.Data.
 */
class UserDel(
    val data: co.jp.tallavia.model.Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
