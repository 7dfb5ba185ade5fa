/*
 * Holds menu items alongside the response's message, numeric status and success flag.
 */
package co.jp.tallavia.model

data class MenuItemResponse(
    val data: MenuItems,
    val message: String,
    val status: Int,
    val success: Boolean
)
