// Stands in for Firebase Realtime Database's Query: the children of a location in key order, optionally limited.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>,
    private val first: Int? = null,
    private val last: Int? = null,
) {

    fun orderByKey() = Query(database, path, first, last)

    fun limitToFirst(limit: Int) = Query(database, path, limit, null)

    fun limitToLast(limit: Int) = Query(database, path, null, limit)

    internal fun snapshot(): DataSnapshot {
        val value = database.read(path)
        if (value !is Map<*, *> || (first == null && last == null)) return DataSnapshot(DatabaseReference(database, path), value)
        val keys = value.keys.map { it.toString() }.sorted()
        val kept = when {
            first != null -> keys.take(first)
            else -> keys.takeLast(last!!)
        }
        return DataSnapshot(DatabaseReference(database, path), kept.associateWithTo(LinkedHashMap()) { value[it] })
    }

    fun get(): Task<DataSnapshot> = Tasks.forResult(snapshot())

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot()) }
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        val notify = { listener.onDataChange(snapshot()) }
        registrations[listener] = notify
        database.listeners.add(notify)
        Handler(Looper.getMainLooper()).post(notify)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        registrations.remove(listener)?.let { database.listeners.remove(it) }
    }

    private companion object {
        val registrations = java.util.concurrent.ConcurrentHashMap<ValueEventListener, () -> Unit>()
    }
}
