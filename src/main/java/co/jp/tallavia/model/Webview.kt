/*
 * Properties use snake_case so they match JSON keys without SerializedName annotations.
 */
package co.jp.tallavia.model

class Webview(
    val created_at: String,
    val id: Int,
    val updated_at: String,
    val url: String
)
