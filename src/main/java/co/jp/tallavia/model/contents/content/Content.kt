/*
 * Holds one content item; status is its only var, so holders can change it in place.
 */
package co.jp.tallavia.model.contents.content

data class Content(
    val id: Int,
    val subtitle: String,
    val thumbnail: String,
    val thumbnail_type: Int,
    val title: String,
    var status:Boolean
)
