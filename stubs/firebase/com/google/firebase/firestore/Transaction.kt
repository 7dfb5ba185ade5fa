// Stand-in for Cloud Firestore's Transaction: reads the store directly, buffers set() until the transaction function returns.
package com.google.firebase.firestore

class Transaction internal constructor() {
    internal val writes = LinkedHashMap<String, Map<String, Any?>?>()

    fun get(documentRef: DocumentReference) = DocumentSnapshot(documentRef, MemoryStore.get(documentRef.path))

    fun set(documentRef: DocumentReference, data: Any): Transaction {
        writes[documentRef.path] = MemoryStore.toData(data)
        return this
    }

    fun interface Function<TResult> {
        fun apply(transaction: Transaction): TResult
    }
}
