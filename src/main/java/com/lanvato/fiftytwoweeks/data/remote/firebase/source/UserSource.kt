/*
 * Queues the user's id and email as a two-field map on the caller's batch, in the users collection
 * under a document named by the id. Nothing is written until that batch commits.
 */
package com.lanvato.fiftytwoweeks.data.remote.firebase.source

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.WriteBatch
import com.lanvato.fiftytwoweeks.data.model.UserFirebase

/** The users collection; each user is stored under its uid. */
class UserSource {
    private val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    fun save(user: UserFirebase, batch: WriteBatch) {
        val data = hashMapOf<String, Any?>("id" to user.id, "email" to user.email)
        batch.set(firestore.collection(COLLECTION).document(user.id ?: ""), data)
    }

    companion object {
        const val COLLECTION = "users"
    }
}
