package co.jp.tallavia.evenbus

/**
 * The object id of the event tab that was selected.
 */
data class ObjectIdEventEvent(val objectId: Int?)
