// Stand-in for Cloud Firestore's FirebaseFirestore: one instance per process over the in-memory MemoryStore, so every caller in the process (two chat members in one test) sees the same documents.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.mainTask

class FirebaseFirestore private constructor() {
    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String) = CollectionReference(this, MemoryStore.checkPath(collectionPath, false))

    /** Runs the function at once under the store's lock; its writes apply together when it returns, none if it throws. */
    fun <TResult> runTransaction(updateFunction: Transaction.Function<TResult>): Task<TResult> = mainTask {
        // The function runs once, on the caller's thread; the SDK may retry it, off that thread.
        synchronized(MemoryStore.lock) {
            val transaction = Transaction()
            val result = updateFunction.apply(transaction)
            MemoryStore.write(transaction.writes)
            result
        }
    }

    /** There is no local cache to clear: the in-memory store is the backend and keeps its documents. */
    fun clearPersistence(): Task<Void?> = mainTask { null }

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared

        /** For tests: forgets every document and listener, like a fresh backend. */
        @JvmStatic
        fun resetForTests() = MemoryStore.reset()

        /** For the backend stand-in, in the part of the shop's server (Firebase's Admin SDK): replaces a document at once, with no task. */
        @JvmStatic
        fun setFromServer(documentPath: String, data: Map<String, Any?>) =
            MemoryStore.write(mapOf(MemoryStore.checkPath(documentPath, true) to MemoryStore.toData(data)))
    }
}
