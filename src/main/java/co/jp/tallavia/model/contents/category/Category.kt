/*
 * Holds one category record, with category_id and status allowed to be null; Serializable lets
 * Java serialization write it.
 */
package co.jp.tallavia.model.contents.category

import java.io.Serializable

data class Category(
    val id: Int,
    val category_id: Int?,
    val name: String,
    val status: Int?
): Serializable
