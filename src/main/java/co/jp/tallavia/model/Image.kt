package co.jp.tallavia.model

/**
 * Field names mirror JSON keys, so large_url and source_id must keep their exact spelling.
 */
data class Image(
    val copyright: String,
    val id: Int,
    val large_url: String,
    val site: String,
    val source_id: Int,
    val url: String
)
