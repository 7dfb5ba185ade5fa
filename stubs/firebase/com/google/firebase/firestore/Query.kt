// Stand-in for Cloud Firestore's Query: the filters, order, cursor and limit the app uses, run over the in-memory store, as a one-time get() or a snapshot listener.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.mainTask

open class Query internal constructor(
    val firestore: FirebaseFirestore,
    private val collectionPath: String,
    private val filters: List<Filter> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long = 0,
    private val cursor: Array<out Any?>? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    internal class Filter(val field: String, val op: String, val value: Any?)

    private class Row(val path: String, val data: Map<String, Any?>)

    private fun copy(
        filters: List<Filter> = this.filters,
        orders: List<Pair<String, Direction>> = this.orders,
        limit: Long = this.limit,
        cursor: Array<out Any?>? = this.cursor
    ) = Query(firestore, collectionPath, filters, orders, limit, cursor)

    fun whereEqualTo(field: String, value: Any?) = copy(filters = filters + Filter(field, "==", MemoryStore.convert(value)))

    fun whereGreaterThanOrEqualTo(field: String, value: Any) =
        copy(filters = filters + Filter(field, ">=", MemoryStore.convert(value)))

    fun whereIn(field: String, values: List<Any?>): Query {
        require(values.size in 1..30) { "'in' filters need 1 to 30 values, got ${values.size}" }
        return copy(filters = filters + Filter(field, "in", MemoryStore.convert(values)))
    }

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) = copy(orders = orders + (field to direction))

    fun limit(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limit ($limit) is invalid. Limit must be positive." }
        return copy(limit = limit)
    }

    /** Starts after the given values of the orderBy fields, or after a DocumentSnapshot's place in the order. */
    fun startAfter(vararg fieldValues: Any?) = copy(cursor = fieldValues)

    fun get(): Task<QuerySnapshot> = mainTask { snapshot(null, run()) }

    /** The current result first (every document ADDED), then one snapshot per change of the result. */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        MemoryStore.watch(object : MemoryStore.Watcher() {
            var last: List<Row>? = null

            override fun refresh() {
                val now = run()
                val snapshot = snapshot(last, now)
                if (last != null && snapshot.documentChanges.isEmpty()) return
                last = now
                deliver { listener.onEvent(snapshot, null) }
            }
        })

    private fun doc(row: Row) = QueryDocumentSnapshot(DocumentReference(firestore, row.path), row.data)

    /** The orderBy fields; with none, the field of a range filter, as Firestore orders it. */
    private fun effectiveOrders() =
        orders.ifEmpty { filters.filter { it.op == ">=" }.take(1).map { it.field to Direction.ASCENDING } }

    private fun matches(data: Map<String, Any?>, f: Filter): Boolean {
        val v = MemoryStore.field(data, f.field)
        if (v === MemoryStore.MISSING) return false
        fun same(x: Any?) = MemoryStore.typeRank(v) == MemoryStore.typeRank(x) && MemoryStore.compare(v, x) == 0
        return when (f.op) {
            "==" -> same(f.value)
            "in" -> (f.value as List<*>).any { same(it) }
            else -> MemoryStore.typeRank(v) == MemoryStore.typeRank(f.value) && MemoryStore.compare(v, f.value) >= 0
        }
    }

    /** Compares a row's place with a cursor (orderBy values, then a document id), in the query's order. */
    private fun compareTo(row: Row, cursorValues: List<Any?>, orders: List<Pair<String, Direction>>): Int {
        // A value past the orderBy fields is compared with the document id; the SDK throws when
        // given more values than explicit orderBy fields.
        for ((i, c) in cursorValues.withIndex()) {
            val (value, dir) = if (i < orders.size) MemoryStore.field(row.data, orders[i].first) to orders[i].second
            else row.path.substringAfterLast('/') to (orders.lastOrNull()?.second ?: Direction.ASCENDING)
            val r = MemoryStore.compare(value, c)
            if (r != 0) return if (dir == Direction.DESCENDING) -r else r
        }
        return 0
    }

    private fun run(): List<Row> = synchronized(MemoryStore.lock) {
        val orders = effectiveOrders()
        var rows = MemoryStore.inCollection(collectionPath).map { Row(it.first, it.second) }
            .filter { row -> filters.all { matches(row.data, it) } }
            // documents without an orderBy field are left out, as in Firestore
            .filter { row -> orders.all { MemoryStore.field(row.data, it.first) !== MemoryStore.MISSING } }
            .sortedWith { a, b ->
                compareTo(a, orders.map { MemoryStore.field(b.data, it.first) } + b.path.substringAfterLast('/'), orders)
            }
        cursor?.let { values ->
            val snapshot = values.singleOrNull() as? DocumentSnapshot
            // A snapshot of a document that does not exist falls to the value branch here; the SDK
            // throws for it.
            val cursorValues = if (snapshot?.stored != null) {
                orders.map { MemoryStore.field(snapshot.stored, it.first) } + snapshot.id
            } else {
                values.map { MemoryStore.convert(it) }
            }
            rows = rows.filter { compareTo(it, cursorValues, orders) > 0 }
        }
        if (limit > 0) rows.take(limit.toInt()) else rows
    }

    /** A snapshot of [now] whose changes lead from [old] (null: none before, all ADDED) to it. */
    private fun snapshot(old: List<Row>?, now: List<Row>): QuerySnapshot {
        val documents = now.map { doc(it) }
        if (old == null) {
            return QuerySnapshot(documents, documents.mapIndexed { i, d -> DocumentChange(DocumentChange.Type.ADDED, d, -1, i) })
        }
        val changes = mutableListOf<DocumentChange>()
        val newPos = now.withIndex().associate { it.value.path to it.index }
        val oldData = old.associate { it.path to it.data }
        val list = old.map { it.path }.toMutableList()
        for (row in old) {
            if (row.path !in newPos) {
                val i = list.indexOf(row.path)
                list.removeAt(i)
                changes += DocumentChange(DocumentChange.Type.REMOVED, doc(row), i, -1)
            }
        }
        // Unchanged documents keep their relative order; each added or modified one goes in after
        // the last settled document that precedes it.
        val settled = now.filter { oldData[it.path] == it.data }.map { it.path }.toMutableSet()
        for ((i, row) in now.withIndex()) {
            if (row.path in settled) continue
            val before = oldData[row.path]
            val oldIndex = if (before == null) -1 else list.indexOf(row.path).also { list.removeAt(it) }
            val newIndex = list.indexOfLast { it in settled && newPos.getValue(it) < i } + 1
            list.add(newIndex, row.path)
            settled += row.path
            val type = if (before == null) DocumentChange.Type.ADDED else DocumentChange.Type.MODIFIED
            changes += DocumentChange(type, documents[i], oldIndex, newIndex)
        }
        return QuerySnapshot(documents, changes)
    }
}
