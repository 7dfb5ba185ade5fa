// Stand-in helper (no Firebase class of its own): runs a Firebase stand-in call now and completes its play-services Task on the main looper, where the Firebase SDK delivers results.
package com.google.firebase

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

internal fun postToMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** Runs [block] at once; its value or exception completes the returned task on the main looper. */
internal fun <T> mainTask(block: () -> T): Task<T> {
    val source = TaskCompletionSource<T>()
    // The block runs on the caller's thread, where the SDK does its work in the background.
    try {
        val value = block()
        postToMain { source.setResult(value) }
    } catch (e: Exception) {
        postToMain { source.setException(e) }
    }
    return source.task
}
