/*
 * Response envelope whose data is this package's Data, not co.jp.tallavia.model.Data.
 */
package co.jp.tallavia.model.active_introduction

data class ActiveIntroduction(
    val data: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
