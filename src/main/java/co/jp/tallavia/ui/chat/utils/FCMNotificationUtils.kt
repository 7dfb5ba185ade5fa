package co.jp.tallavia.ui.chat.utils

import android.util.Log

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import java.io.IOException

/**
 * Chat push notifications: this device's topic subscriptions (one topic per chat user id), and
 * sending a notification to the devices of other users.
 *
 * A client can't send to a topic through the Firebase SDK, so [push] posts an FCM send request
 * (legacy HTTP API) to the URL of the system property "fcm.url", by default FCM's own; the property
 * "fcm.key", when set, is sent as the server key.
 */
class FCMNotificationUtils private constructor() {

    /**
     * The "type" data value of a chat notification.
     */
    val REMOTE_NOTIFICATION_TYPE_CHAT = "chat"

    /**
     * One client for every push, so they share its connection pool and threads.
     */
    private val client = OkHttpClient()
    private val gson = Gson()

    fun subscribe(topic: String) {
        Firebase.messaging.subscribeToTopic(topic)
            .addOnFailureListener { Log.w(TAG, "subscribe $topic failed", it) }
    }

    fun unsubscribe(topic: String) {
        Firebase.messaging.unsubscribeFromTopic(topic)
            .addOnFailureListener { Log.w(TAG, "unsubscribe $topic failed", it) }
    }

    /**
     * Sends a notification with [title] and [body] and the [data] values, to the token or topic
     * [to] when given, else to the devices matching the topic [condition] (e.g. "'m_5' in topics").
     * The request runs in the background; its outcome is only logged.
     */
    fun push(to: String?, condition: String, title: String, body: String, data: Map<String, String>) {
        val message = linkedMapOf<String, Any>()
        // A given token or topic replaces the condition, which is then not sent.
        if (to != null) message["to"] = to else message["condition"] = condition
        message["priority"] = "high"
        // "default" asks the device to play its default notification sound.
        message["notification"] = mapOf("title" to title, "body" to body, "sound" to "default")
        message["data"] = data
        val request = Request.Builder()
            .url(System.getProperty("fcm.url", FCM_SEND_URL))
            .post(gson.toJson(message).toRequestBody("application/json; charset=utf-8".toMediaType()))
            .apply { System.getProperty("fcm.key")?.let { header("Authorization", "key=$it") } }
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "push failed", e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use() closes the response; its body can be read only once.
                response.use { Log.d(TAG, "push ${it.code}: ${it.body?.string()}") }
            }
        })
    }

    companion object {
        private const val TAG = "FCMNotificationUtils"
        private const val FCM_SEND_URL = "https://fcm.googleapis.com/fcm/send"
        /**
         * Created on the first getInstance(). lazy is synchronized by default, so all threads get
         * the same instance.
         */
        private val shared by lazy { FCMNotificationUtils() }

        @JvmStatic
        fun getInstance(): FCMNotificationUtils = shared
    }
}
