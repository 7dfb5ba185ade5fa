// Stand-in for Firebase Cloud Messaging's FirebaseMessaging on the device: a registration token made once per process, and topic subscriptions kept in memory (tests read them with subscribedTopics()).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.firebase.mainTask
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + UUID.randomUUID().toString().replace("-", "")
    private val topics = LinkedHashSet<String>()

    val token: Task<String> get() = mainTask { deviceToken }

    fun subscribeToTopic(topic: String): Task<Void?> = mainTask {
        synchronized(topics) { topics += checked(topic) }
        null
    }

    fun unsubscribeFromTopic(topic: String): Task<Void?> = mainTask {
        synchronized(topics) { topics -= checked(topic) }
        null
    }

    /** For tests: the topics this device is subscribed to, in the order they were first subscribed. */
    fun subscribedTopics(): Set<String> = synchronized(topics) { LinkedHashSet(topics) }

    private fun checked(topic: String): String {
        val name = topic.removePrefix("/topics/")
        require(name.matches(Regex("[a-zA-Z0-9-_.~%]{1,900}"))) { "Invalid topic name: $topic" }
        return name
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
