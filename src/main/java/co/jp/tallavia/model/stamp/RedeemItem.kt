/*
 * Describes one redeemable item and its ticket count; used is read from the JSON key is_used.
 */
package co.jp.tallavia.model.stamp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RedeemItem(
    val contents: String,
    val created_at: String,
    val created_by: Int,
    val deleted_at: Any,
    val id: Int,
    val image_path: String?,
    val is_public: Int,
    val ticket_count: Int,
    val title: String,
    val updated_at: String,
    val updated_by: Int,
    var is_introduction: Boolean = false,
    var notice: String?,
    @SerializedName("is_used")
    var used: Int?
) : Serializable {

    /**
     * Returns notice, or a fixed Japanese message when notice is null.
     */
    fun noticeString(): String {
        // An empty notice string is returned as is; only null uses the fallback.
        return notice ?: "このクーポンを一回のみ有効です。ご利用になる前に今一度注意事項をご確認ください。＊はいをタップする取り消しできません。"
    }
}
