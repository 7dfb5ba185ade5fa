// Stand-in for Cloud Firestore's DocumentChange: one added, modified or removed document, with its index before (-1 when added) and after (-1 when removed), all earlier changes of the snapshot applied.
package com.google.firebase.firestore

class DocumentChange internal constructor(
    val type: Type,
    val document: QueryDocumentSnapshot,
    val oldIndex: Int,
    val newIndex: Int
) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
