package co.jp.tallavia.model.news_popup

/**
 * Fields use the snake_case JSON names directly, so renaming a property changes which key it binds
 * to.
 */
data class Data(
    val created_at: String,
    val created_by: Int,
    val date_from: String,
    val date_to: String,
    val deleted_at: Any,
    val id: Int,
    val image_path: String,
    val updated_at: String,
    val updated_by: Int,
    val url: String
)
