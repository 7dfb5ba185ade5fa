// Stand-in for Cloud Firestore's QuerySnapshot: a query's result and its changes since the listener's previous snapshot.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(
    val documents: List<QueryDocumentSnapshot>,
    val documentChanges: List<DocumentChange>
) {
    val isEmpty: Boolean get() = documents.isEmpty()
}
