// Stand-in for Cloud Storage for Firebase's UploadTask, here only the holder of TaskSnapshot, the result of putFile.
package com.google.firebase.storage

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference, val bytesTransferred: Long)
}
