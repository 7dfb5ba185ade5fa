/*
 * Describes one advertising banner record that Gson deserializes from JSON.
 */
package co.jp.tallavia.model

import com.google.gson.annotations.SerializedName

/**
 * The isActive flag is an Int, not a Boolean.
 */
data class AdBanner(
	val id: Int,
	val name: String,
	val link: String,
	@SerializedName("is_active")
	val isActive: Int,
	@SerializedName("create_at")
	val createAt: String,
	@SerializedName("image_path")
	val imagePath: String
)
