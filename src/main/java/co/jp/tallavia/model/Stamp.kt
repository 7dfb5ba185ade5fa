/*
 * Holds one stamp record parsed from JSON, with SerializedName mapping snake_case keys onto these
 * camelCase properties.
 */
package co.jp.tallavia.model

import com.google.gson.annotations.SerializedName

/**
 * Quantity and dates stay Strings, so callers must parse them before using them as numbers or
 * dates.
 */
data class Stamp(
    val id: String,
    @SerializedName("user_id")
    val userID: String,
    @SerializedName("client_id")
    val clientID: String,
    val status: String,
    @SerializedName("stamp_quantity")
    val stampQuantity: String,
    @SerializedName("date_deadline")
    val dateDeadline: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
