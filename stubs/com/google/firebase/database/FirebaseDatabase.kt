// Stands in for Firebase Realtime Database: one JSON tree per database URL, kept in memory for the life of the process.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseDatabase private constructor() {

    private val root = LinkedHashMap<String, Any?>()
    internal val listeners = CopyOnWriteArrayList<() -> Unit>()

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    fun getReference(path: String) = DatabaseReference(this, segments(path))

    /** The same as getReference(); the name the decompiled callers use. */
    fun a() = reference

    /** A copy of the value at the path, so later writes do not reach snapshots already taken. */
    internal fun read(path: List<String>): Any? = synchronized(root) {
        copy(path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) })
    }

    private fun copy(value: Any?): Any? =
        if (value is Map<*, *>) value.entries.associateTo(LinkedHashMap()) { it.key.toString() to copy(it.value) } else value

    /** Writes the value (null removes it), drops parents left empty, then tells the value listeners. */
    @Suppress("UNCHECKED_CAST")
    internal fun write(path: List<String>, value: Any?) {
        synchronized(root) {
            if (path.isEmpty()) {
                root.clear()
                (value as? Map<String, Any?>)?.let { root.putAll(it) }
            } else {
                val parents = ArrayList<MutableMap<String, Any?>>()
                var node: MutableMap<String, Any?> = root
                for (key in path.dropLast(1)) {
                    parents.add(node)
                    node = (node[key] as? MutableMap<String, Any?>) ?: LinkedHashMap<String, Any?>().also { node[key] = it }
                }
                if (value == null) node.remove(path.last()) else node[path.last()] = value
                for (i in parents.indices.reversed()) {
                    if ((parents[i][path[i]] as Map<*, *>).isEmpty()) parents[i].remove(path[i])
                }
            }
        }
        listeners.forEach { notify -> Handler(Looper.getMainLooper()).post { notify() } }
    }

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance() = getInstance("")

        @JvmStatic
        @Synchronized
        fun getInstance(url: String): FirebaseDatabase = instances.getOrPut(url) { FirebaseDatabase() }

        internal fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }
    }
}
