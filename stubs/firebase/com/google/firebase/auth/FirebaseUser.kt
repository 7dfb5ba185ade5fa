// Stand-in for Firebase Authentication's FirebaseUser: a signed-in user, known by uid.
package com.google.firebase.auth

class FirebaseUser internal constructor(val uid: String)
