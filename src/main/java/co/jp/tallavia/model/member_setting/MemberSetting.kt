/*
 * Wraps a member-setting Data with a message, a numeric status and a success flag.
 */
package co.jp.tallavia.model.member_setting

data class MemberSetting(
    val data: Data,
    val message: String,
    val status: Int,
    val success: Boolean
)
