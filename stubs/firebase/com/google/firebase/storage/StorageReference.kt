// Stand-in for Cloud Storage for Firebase's StorageReference: an object path in a bucket, kept as a file on this machine.
package com.google.firebase.storage

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.mainTask
import java.io.File
import java.io.FileNotFoundException

class StorageReference internal constructor(val bucket: String, val path: String) {
    fun child(pathString: String) =
        StorageReference(bucket, "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    /** Uploads the file behind the Uri (file: or content:), replacing what was there. */
    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = mainTask {
        val bytes = if (uri.scheme == null || uri.scheme == "file") {
            File(uri.path!!).readBytes()
        } else {
            val context = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: throw FileNotFoundException("Cannot read $uri")
        }
        file().apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        UploadTask.TaskSnapshot(this, bytes.size.toLong())
    }

    /** A file: Uri of the stored object; fails when there is none. */
    val downloadUrl: Task<Uri> get() = mainTask { Uri.fromFile(existing()) }

    /** The object's bytes; fails when there is none or it is larger than the limit. */
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> = mainTask {
        val file = existing()
        require(file.length() <= maxDownloadSizeBytes) {
            "the maximum allowed buffer size was exceeded: ${file.length()} > $maxDownloadSizeBytes"
        }
        file.readBytes()
    }

    private fun existing() = file().takeIf { it.isFile } ?: throw FileNotFoundException("Object does not exist at location: gs://$bucket/$path")

    /** "." and ".." are names here, never steps out of the folder. */
    private fun file() = File(
        FirebaseStorage.root,
        (listOf(bucket) + path.split('/')).joinToString(File.separator) { if (it == "." || it == "..") it.replace(".", "%2E") else it }
    )
}
