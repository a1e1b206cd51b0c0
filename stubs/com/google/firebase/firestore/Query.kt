// Stands in for Cloud Firestore's Query: the documents of one collection, ordered by id.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(val firestore: FirebaseFirestore, internal val collectionPath: String) {

    internal fun snapshot() = QuerySnapshot(
        firestore.children(collectionPath).map { (path, data) -> QueryDocumentSnapshot(DocumentReference(firestore, path), data) }
    )

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    /** The same as get(); the name the decompiled callers use. */
    fun a(): Task<QuerySnapshot> = get()

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.listen { listener.onEvent(snapshot(), null) }
}
