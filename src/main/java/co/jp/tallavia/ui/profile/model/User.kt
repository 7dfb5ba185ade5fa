/*
 * Mutable form state: email and both passwords default to empty, other fields to null.
 */
package co.jp.tallavia.ui.profile.model

data class User(
    var email: String? = "",
    var password: String = "",
    var password_confirm: String = "",
    var name: String? = null,
    var gender: Int? = null,
    var birthday: String? = null,
    var introductionCode: Int? = null
)
