/*
 * Holds one content item's fields, and derives a display date string from them only when issort is
 * 1.
 */
package co.jp.tallavia.model.contents.detail

import co.jp.tallavia.utils.extensions.convertFullDate

data class Data(
    val category: String,
    val content: String,
    val created_at: String?,
    val id: Int,
    val image: String,
    val subcategory: String,
    val subtitle: String,
    val thumbnail: String,
    val thumbnail_type: Int,
    val title: String,
    val updated_at: String,
    val dates:String?,
    val issort: Int?,
    val share_link:String?,
) {
    /**
     * Returns an empty string when issort is null or any value other than 1. With 1, it returns
     * the converted date, or null when dates and created_at are both null.
     */
    fun getDateJp(): String? {
        var date: String? = ""
        if (issort != null){
            if (issort==1){
                // Falls back to the creation date when no explicit date is set
                val isoDate = (dates ?: created_at)
                 date = isoDate?.convertFullDate()

            }
            return date
        }
        else
            return ""

    }
}
