/*
 * Holds one category together with its content list; a category whose category_id is null counts
 * as large.
 */
package co.jp.tallavia.ui.contents.model

import co.jp.tallavia.model.contents.category.Category
import co.jp.tallavia.model.contents.content.Content

data class ContentOfCategory(
    val category: Category,
    val list: ArrayList<Content>
) {
    fun isLarge(): Boolean {
        return category.category_id == null
    }
}
