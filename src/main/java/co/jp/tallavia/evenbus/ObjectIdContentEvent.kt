package co.jp.tallavia.evenbus

/**
 * The object id of the contents tab that was selected.
 */
data class ObjectIdContentEvent(val objectId: Int?)
