// Stand-in for Cloud Firestore's DocumentReference: a document path in the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.mainTask

class DocumentReference internal constructor(val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) =
        CollectionReference(firestore, MemoryStore.checkPath("$path/$collectionPath", false))

    fun get(): Task<DocumentSnapshot> = mainTask { DocumentSnapshot(this, MemoryStore.get(path)) }

    /** Replaces the whole document with a map or an object's fields. */
    fun set(data: Any): Task<Void?> = mainTask {
        MemoryStore.write(mapOf(path to MemoryStore.toData(data)))
        null
    }

    /** The current snapshot first (also when the document does not exist), then one per change of its data. */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        MemoryStore.watch(object : MemoryStore.Watcher() {
            var first = true
            var last: Map<String, Any?>? = null

            override fun refresh() {
                val now = MemoryStore.get(path)
                if (!first && now == last) return
                first = false
                last = now
                val snapshot = DocumentSnapshot(this@DocumentReference, now)
                deliver { listener.onEvent(snapshot, null) }
            }
        })

    override fun equals(other: Any?) = other is DocumentReference && other.path == path

    override fun hashCode() = path.hashCode()
}
