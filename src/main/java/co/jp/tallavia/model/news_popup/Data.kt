package co.jp.tallavia.model.news_popup

import java.util.Date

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
    val url: String,
    /**
     * Window in which MainActivity shows the popup. The api's Gson has no date format set, so
     * these parse only from ISO 8601 text (e.g. "2024-04-01T09:00:00+09:00") or the US default
     * form; any other text fails the whole response.
     */
    val time_start: Date?,
    val time_end: Date?,
    // Passed as extras to NewsPopupActivity.
    val title: String?,
    val description: String?,
    val image: String?,
    val color_config: String?
)
