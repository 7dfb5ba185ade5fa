// Stand-in for Cloud Firestore's QueryDocumentSnapshot: a document in a query result, which always has data.
package com.google.firebase.firestore

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, stored: Map<String, Any?>) :
    DocumentSnapshot(reference, stored) {
    override val data: Map<String, Any?> get() = MemoryStore.toData(stored!!)
}
