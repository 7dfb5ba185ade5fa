// Stand-in for Cloud Firestore's CollectionReference: a collection path in the in-memory store, and the query over all its documents.
package com.google.firebase.firestore

import kotlin.random.Random

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) : Query(firestore, path) {
    val id: String get() = path.substringAfterLast('/')

    fun document(documentPath: String) = DocumentReference(firestore, MemoryStore.checkPath("$path/$documentPath", true))

    /** A new document with a random 20-character id. */
    fun document(): DocumentReference {
        val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return document((1..20).map { chars[Random.nextInt(chars.size)] }.joinToString(""))
    }
}
