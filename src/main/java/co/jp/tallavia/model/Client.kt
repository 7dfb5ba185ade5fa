/*
 * Carries a client's profile, contact, address, policy and display settings as deserialized from
 * JSON by Gson.
 */
package co.jp.tallavia.model

import com.google.gson.annotations.SerializedName

/**
 * Most properties keep snake_case names so they match JSON keys directly. SerializedName maps only
 * the four camelCase ones. Every field except isMerge and isAvailable is nullable, and those two
 * are Int flags.
 */
data class Client(
    val id: Int?,
    val name: String?,
    val context_id: Long?,
    val email: String?,
    val type: String?,
    val deleted_at: String?,
    val created_at: String?,
    val updated_at: String?,
    val created_by: String?,
    val updated_by: String?,
    val fullname: String?,
    val role: String?,
    val tel: String?,
    val fax: String?,
    val phone: String?,
    val postalcode: String?,
    val region: String?,
    val locality: String?,
    val streetaddress: String?,
    val extendedaddress: String?,
    val image: String?,
    val term_of_use: String?,
    val privacy_policy: String?,
    val store_url: String?,
    val news_poll_title: String?,
    val title_color: String?,
    @SerializedName("ipost_client_id")
    val ipostClientId: Int?,
    @SerializedName("ipost_domain")
    val ipostDomain: String?,
    @SerializedName("is_merge")
    val isMerge: Int,
    @SerializedName("is_available")
    val isAvailable: Int,
)
