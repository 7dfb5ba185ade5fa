/*
 * Two nullable strings for ids and titles, both defaulting to empty.
 */
package co.jp.tallavia.ui.profile.model

data class Selected(
    var ids: String? = "",
    var titles: String? = ""
)
