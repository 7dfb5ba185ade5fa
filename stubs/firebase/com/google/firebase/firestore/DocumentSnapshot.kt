// Stand-in for Cloud Firestore's DocumentSnapshot: a document's data as read, or no data when it does not exist.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    internal val stored: Map<String, Any?>?
) {
    val id: String get() = reference.id

    /** A fresh copy on each call: integers as Long, decimals as Double, nested maps and lists. */
    open val data: Map<String, Any?>? get() = stored?.let { MemoryStore.toData(it) }

    fun exists() = stored != null

    /** The data mapped onto the class (honouring @Exclude and @IgnoreExtraProperties), or null when the document does not exist. */
    fun <T> toObject(valueType: Class<T>): T? = stored?.let { MemoryStore.toObject(it, valueType) }
}
