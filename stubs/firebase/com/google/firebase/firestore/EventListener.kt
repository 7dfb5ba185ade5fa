// Stand-in for Cloud Firestore's EventListener: receives each snapshot (or an error) on the main looper.
package com.google.firebase.firestore

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
