package co.jp.tallavia.evenbus

/**
 * The object id of the function tab that was selected.
 */
data class ObjectIdFunctionEvent(val objectId: Int?)
