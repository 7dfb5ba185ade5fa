// Stand-in part of Cloud Firestore (no class of its own in the SDK): the in-memory document store shared by the whole process, with Firestore's value conversion, ordering and snapshot-listener bookkeeping.
package com.google.firebase.firestore

import android.util.Log
import com.google.firebase.postToMain
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

internal object MemoryStore {
    val lock = Any()

    /** Document path ("clients/93/Users/a_1") to its data, already converted with [toData]. */
    private val docs = HashMap<String, Map<String, Any?>>()
    private val watchers = mutableListOf<Watcher>()

    /** Field paths that a document lacks resolve to this, unlike a field that holds null. */
    val MISSING = Any()

    /** Skips what @Exclude marks (the field, or its getter as with @get:Exclude). */
    private val gson: Gson = GsonBuilder().serializeNulls().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipClass(clazz: Class<*>) = false
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            if (f.getAnnotation(Exclude::class.java) != null) return true
            val cap = f.name.replaceFirstChar { it.uppercase() }
            return f.declaringClass.declaredMethods.any {
                it.parameterCount == 0 && it.name in setOf("get$cap", "is$cap", f.name) &&
                    it.isAnnotationPresent(Exclude::class.java)
            }
        }
    }).create()

    abstract class Watcher {
        @Volatile var removed = false

        /** Called under [lock] at registration and after each write. */
        abstract fun refresh()

        fun deliver(block: () -> Unit) = postToMain { if (!removed) block() }
    }

    fun get(path: String): Map<String, Any?>? = synchronized(lock) { docs[path] }

    /** Documents directly in the collection, as (path, data). */
    fun inCollection(collectionPath: String): List<Pair<String, Map<String, Any?>>> = synchronized(lock) {
        docs.entries.filter { it.key.substringBeforeLast('/') == collectionPath }.map { it.key to it.value }
    }

    /** Applies the writes (null data deletes) at once, then lets every listener see the result. */
    fun write(writes: Map<String, Map<String, Any?>?>) = synchronized(lock) {
        for ((path, data) in writes) if (data == null) docs.remove(path) else docs[path] = data
        watchers.toList().forEach { it.refresh() }
    }

    fun watch(watcher: Watcher): ListenerRegistration {
        synchronized(lock) {
            watchers += watcher
            watcher.refresh()
        }
        return ListenerRegistration {
            synchronized(lock) {
                watcher.removed = true
                watchers -= watcher
            }
        }
    }

    fun reset() = synchronized(lock) {
        watchers.forEach { it.removed = true }
        watchers.clear()
        docs.clear()
    }

    /** A document's data from a map or an object, as Firestore keeps it: integers as Long, decimals as Double. */
    @Suppress("UNCHECKED_CAST")
    fun toData(value: Any): Map<String, Any?> =
        convert(value) as? Map<String, Any?> ?: throw IllegalArgumentException("Invalid document data: $value")

    fun convert(value: Any?): Any? = when (value) {
        null, is String, is Boolean -> value
        is Double, is Float -> value.toDouble()
        is Number -> value.toLong()
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k.toString()] = convert(v) } }
        is Collection<*> -> value.map { convert(it) }
        is Array<*> -> value.map { convert(it) }
        else -> fromJson(gson.toJsonTree(value))
    }

    private fun fromJson(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> LinkedHashMap<String, Any?>().also { m -> e.asJsonObject.entrySet().forEach { m[it.key] = fromJson(it.value) } }
        e.isJsonArray -> e.asJsonArray.map { fromJson(it) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asString.let { s -> if (s.any { it in ".eE" }) s.toDouble() else s.toLong() }
        else -> e.asString
    }

    /** Maps data onto the class; without @IgnoreExtraProperties, fields the class lacks are logged as the SDK does. */
    fun <T> toObject(data: Map<String, Any?>, type: Class<T>): T {
        if (!type.isAnnotationPresent(IgnoreExtraProperties::class.java)) {
            val known = generateSequence<Class<*>>(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .map { it.name }.toSet()
            data.keys.filter { it !in known }
                .forEach { Log.w("Firestore", "No setter/field for $it found on class ${type.name}") }
        }
        // Gson maps every field, private ones too, here and for objects written through convert,
        // and needs no no-argument constructor; the SDK uses public fields and getters or setters,
        // and throws for a class without one.
        return gson.fromJson(gson.toJsonTree(data), type)
    }

    /** The value at a dotted field path ("users.m_5"), or [MISSING]. */
    fun field(data: Map<String, Any?>, path: String): Any? {
        var value: Any? = data
        for (name in path.split('.')) {
            val map = value as? Map<*, *> ?: return MISSING
            if (!map.containsKey(name)) return MISSING
            value = map[name]
        }
        return value
    }

    /** Firestore's order: null, booleans, numbers, strings, arrays, maps; numbers compare by value. */
    fun compare(a: Any?, b: Any?): Int {
        val rank = typeRank(a).compareTo(typeRank(b))
        if (rank != 0) return rank
        // Unlike Firestore, NaN sorts above every number (Double.compareTo), and strings go by
        // UTF-16 units rather than UTF-8 bytes, which differs for characters above U+FFFF.
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is String -> a.compareTo(b as String)
            is List<*> -> {
                val other = b as List<*>
                a.zip(other).map { compare(it.first, it.second) }.firstOrNull { it != 0 } ?: a.size.compareTo(other.size)
            }
            is Map<*, *> -> {
                val x = a.entries.map { it.key.toString() to it.value }.sortedBy { it.first }
                val y = (b as Map<*, *>).entries.map { it.key.toString() to it.value }.sortedBy { it.first }
                x.zip(y).map { (p, q) -> p.first.compareTo(q.first).takeIf { it != 0 } ?: compare(p.second, q.second) }
                    .firstOrNull { it != 0 } ?: x.size.compareTo(y.size)
            }
            else -> 0
        }
    }

    fun typeRank(v: Any?) = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is String -> 3
        is List<*> -> 4
        else -> 5
    }

    /** Checks that a path names a collection (odd segment count) or a document (even). */
    fun checkPath(path: String, document: Boolean): String {
        val segments = path.split('/')
        require(segments.none { it.isEmpty() } && (segments.size % 2 == 0) == document) {
            "Invalid ${if (document) "document" else "collection"} path: \"$path\""
        }
        return path
    }
}
