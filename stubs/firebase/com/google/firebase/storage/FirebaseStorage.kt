// Stand-in for Cloud Storage for Firebase's FirebaseStorage: buckets are folders under a temp folder on this machine (or -Dfirebase.storage.dir), shared by the process.
package com.google.firebase.storage

import java.io.File
import java.nio.file.Files

class FirebaseStorage private constructor() {
    /** The default bucket's root; the bucket is -Dfirebase.storage.bucket, else the one the app downloads from. */
    val reference: StorageReference get() = StorageReference(System.getProperty("firebase.storage.bucket", "chat-files.example"), "")

    /** A reference from a "gs://bucket/path" URL. */
    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        val match = Regex("gs://([^/]+)(/.*)?").matchEntire(fullUrl)
            ?: throw IllegalArgumentException("The storage Uri could not be parsed: $fullUrl")
        return StorageReference(match.groupValues[1], "").child(match.groupValues[2])
    }

    companion object {
        private val shared by lazy { FirebaseStorage() }

        internal val root: File by lazy {
            System.getProperty("firebase.storage.dir")?.let { File(it).apply { mkdirs() } }
                ?: Files.createTempDirectory("firebase-storage").toFile().apply { deleteOnExit() }
        }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}
