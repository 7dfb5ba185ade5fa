/*
 * Four mutable Boolean flags, one per form field, all starting false.
 */
package co.jp.tallavia.ui.profile.model

data class HasError(
    var email: Boolean = false,
    var password: Boolean = false,
    var password_confirm: Boolean = false,
    var introduction_code: Boolean = false
)
