/*
 * Holds one stamp record whose nullable fields default to null, zero or empty, and derives its
 * date from created_at.
 */
package co.jp.tallavia.model.stamp

data class Stamp(
    val created_at: String? = null,
    val created_by: Int? = 0,
    val deleted_at: String? = "",
    val device_token: String? = "",
    val id: Int? = 0,
    val status: Int? = 0,
    val updated_at: String? = null,
    val updated_by: Int? = 0,
    val user_id: Int? = 0,
    var image_path: String? = "",
) {

    // First ten characters of created_at, the date part
    fun date(): String {
        // A null created_at gives an empty string; any other value needs at least ten characters.
        return this.created_at?.substring(0, 10) ?: ""
    }
}
