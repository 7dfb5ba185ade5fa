// Stand-in for Cloud Firestore's FirebaseFirestoreException, the error a snapshot listener may receive.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String) : Exception(message)
