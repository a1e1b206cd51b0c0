// Stands in for Cloud Firestore's FirebaseFirestore: documents kept in memory for the life of the process.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper

class FirebaseFirestore internal constructor() {

    /** Every document's fields, by full path ("users/u1/goals/g7"). */
    internal val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val listeners = ArrayList<() -> Unit>()

    fun collection(collectionPath: String) = CollectionReference(this, path(collectionPath))

    /** The same as collection(); the name the decompiled callers use. */
    fun a(collectionPath: String) = collection(collectionPath)

    fun document(documentPath: String) = DocumentReference(this, path(documentPath))

    fun batch() = WriteBatch(this)

    /** The client is ready as soon as it exists; kept for the callers that ask before batching. */
    fun b() {
    }

    internal fun read(path: String): Map<String, Any?>? = synchronized(documents) { documents[path] }

    internal fun children(collectionPath: String): List<Pair<String, Map<String, Any?>>> = synchronized(documents) {
        documents.filterKeys { it.substringBeforeLast('/', "") == collectionPath }
            .map { it.key to it.value }
            .sortedBy { it.first.substringAfterLast('/') }
    }

    /** Applies the writes together, or none of them when one fails; then tells the snapshot listeners. */
    internal fun apply(writes: List<Pair<String, (Map<String, Any?>?) -> Map<String, Any?>?>>): FirebaseFirestoreException? {
        synchronized(documents) {
            val staged = LinkedHashMap<String, Map<String, Any?>?>()
            try {
                for ((path, write) in writes) {
                    staged[path] = write(if (staged.containsKey(path)) staged[path] else documents[path])
                }
            } catch (e: FirebaseFirestoreException) {
                return e
            }
            staged.forEach { (path, data) -> if (data == null) documents.remove(path) else documents[path] = data }
        }
        val current = synchronized(listeners) { listeners.toList() }
        current.forEach { notify -> Handler(Looper.getMainLooper()).post { notify() } }
        return null
    }

    internal fun listen(notify: () -> Unit): ListenerRegistration {
        synchronized(listeners) { listeners.add(notify) }
        Handler(Looper.getMainLooper()).post(notify)
        return ListenerRegistration { synchronized(listeners) { listeners.remove(notify) } }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance

        /** The same as getInstance(); the name the decompiled callers use. */
        @JvmStatic
        fun c() = instance

        internal fun path(path: String) = path.split('/').filter { it.isNotEmpty() }.joinToString("/")
    }
}
