/*
 * Models one menu item and reformats its created_at timestamp for display through genCreatedAt.
 */
package co.jp.tallavia.model

import java.text.SimpleDateFormat
import java.util.Date

data class MenuItem(
    val contents: String,
    val created_at: String,
    val created_by: Int,
    val deleted_at: Any,
    val id: Int,
    val image_path: String?,
    val title: String,
    val updated_at: String,
    val updated_by: Int
) {
    /**
     * Converts yyyy-MM-dd HH:mm:ss text into yyyy/MM/dd HH:mm, dropping the seconds.
     */
    fun genCreatedAt(): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        try {
            val date: Date? = inputFormat.parse(created_at)
            // A null parse result also returns created_at unchanged.
            return date?.let { outputFormat.format(it.time) } ?: created_at
        } catch (ex: Exception) {
            // A parse failure returns the raw string.
            return created_at
        }
    }
}
