/*
 * User profile decoded with Gson; SerializedName maps snake_case JSON keys such as user_id onto
 * camelCase properties.
 */
package co.jp.tallavia.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String; only birthday is nullable. Gender is the only var and defaults to "0"
 * in Kotlin calls, though Gson may skip that default because it does not invoke the constructor.
 */
data class Profile(
    val id:String,
    @SerializedName("user_id")
    val userID:String,
    @SerializedName("client_id")
    val clientID:String,
    @SerializedName("membership_id")
    val membershipID:String,
    val pref:String,
    val fullname:String,
    val birthday:String?,
    var gender: String="0",
    val point:String,
    @SerializedName("reply_1")
    val reply1:String,
    @SerializedName("reply_2")
    val reply2:String,
    @SerializedName("reply_3")
    val reply3:String,
    @SerializedName("reply_4")
    val reply4:String,
    @SerializedName("reply_5")
    val reply5:String,
    @SerializedName("reply_6")
    val reply6:String,
    @SerializedName("member_card_status")
    val memberCardStatus:String,
    @SerializedName("ticket_quantity")
    val ticketQuantity:String,
    @SerializedName("date_deadline")
    val dateDeadline:String,
    @SerializedName("last_login")
    val lastLogin:String,
    @SerializedName("created_at")
    val createdAt:String,
    @SerializedName("updated_at")
    val updatedAt:String
)
