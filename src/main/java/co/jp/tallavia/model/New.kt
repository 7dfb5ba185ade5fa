/*
 * Holds a titled entry with age, gender and category fields, push and open counters, six question
 * texts each with an enable flag, and image dimensions Gson maps from snake_case keys;
 * genCreatedAt reformats its creation timestamp.
 */
package co.jp.tallavia.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

data class New(
    val age_from: Int,
    val age_to: Int,
    val category_id: Int,
    val category_name: String,
    val created_at: String,
    val datenotify: String,
    val datestartapp: Int,
    val gender: Int,
    val id: Int,
    val contents: String,
    val image_path: String,
    val is_base64: Boolean,
    val is_filter: Int,
    val is_member: Int,
    val is_push: Int,
    val is_push_date: Int,
    var is_sent: Int,
    val is_type: Int,
    val logo: Int,
    val open_count: Int,
    val push_count: Int,
    val question4: String,
    val question4enable: Int,
    val question5: String,
    val question5enable: Int,
    val question6: String,
    val question6enable: Int,
    val question7: String,
    val question7enable: Int,
    val question8: String,
    val question8enable: Int,
    val question9: String,
    val question9enable: Int,
    val subtitle: String,
    val title: String,
    val updated_at: String,
    @SerializedName("image_width")
    val imageWidth: Int ,
    @SerializedName("image_height")
    val imageHeight: Int
){
    /**
     * Parses created_at as yyyy-MM-dd HH:mm:ss and prints it as yyyy/MM/dd HH:mm, so 2020-01-05
     * 14:30:59 becomes 2020/01/05 14:30.
     */
    fun genCreatedAt(): String{
        var date = created_at
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var targetDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        return try {
            sdf.parse(date)?.let {
                return targetDateFormat.format(it.time)
            }
            return this.created_at ?: ""
        } catch (e: Exception) {
            // Text not matching the source pattern throws during parsing, so the raw string is
            // returned unchanged.
            this.created_at ?: ""
        }
    }
}
