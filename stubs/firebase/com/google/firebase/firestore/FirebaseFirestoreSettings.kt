// Stand-in for Cloud Firestore's FirebaseFirestoreSettings: kept, with nothing to change in the in-memory store (there is no local cache).
package com.google.firebase.firestore

class FirebaseFirestoreSettings private constructor(val isPersistenceEnabled: Boolean) {
    class Builder {
        var persistenceEnabled = true

        fun build() = FirebaseFirestoreSettings(persistenceEnabled)
    }
}
