package co.jp.tallavia.evenbus

/**
 * The title bar is to be shown again.
 */
data class UpdateTitleBar(val isShow: Boolean)
