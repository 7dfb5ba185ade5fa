package co.jp.tallavia.evenbus

/**
 * The HTML that the HTML tab shows, with the object id of its footer tab.
 */
data class LoadHtmlEvent(val html: String?, val objectId: Int?)
