/*
 * Describes one footer entry, with its ids, position, name, image and optional extra data or HTML.
 */
package co.jp.tallavia.model

import com.google.gson.annotations.SerializedName

data class Footer(
    val icon_id: String,
    val menu_id: Int,
    val position: Int,
    val name: String,
    val image: String,
    val object_id: Int,
    @SerializedName("is_homepage") val isHomePage: Boolean,
    @field:SerializedName("additional_data") val additionalData: String?,
    val html: String?
)
