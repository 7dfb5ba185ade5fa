// Stand-in for Firebase Authentication's FirebaseAuth: a plain in-process sign-in. A custom token is the uid itself (an optional "uid:" prefix is dropped); email and password sign in any non-blank pair, with the email (lower case) as uid.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.mainTask

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCustomToken(token: String): Task<AuthResult> = mainTask {
        val uid = token.trim().removePrefix("uid:").trim()
        require(uid.isNotEmpty()) { "The custom token is empty" }
        signIn(uid)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = mainTask {
        // A blank value fails the task here; the SDK throws this at the call.
        require(email.isNotBlank() && password.isNotBlank()) { "Given String is empty or null" }
        signIn(email.trim().lowercase())
    }

    fun signOut() {
        currentUser = null
    }

    private fun signIn(uid: String): AuthResult {
        val signedIn = FirebaseUser(uid)
        currentUser = signedIn
        return object : AuthResult {
            override val user = signedIn
        }
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
