/*
 * Copies seven ErrorLog fields into a map and adds it to the error_logs collection, where
 * Firestore gives the new document its id. The Firestore instance is fetched on the first save,
 * and the add is neither awaited nor checked.
 */
package com.lanvato.fiftytwoweeks.data.remote.firebase.source

import com.google.firebase.firestore.FirebaseFirestore
import com.lanvato.fiftytwoweeks.data.model.ErrorLog

/** Upload failures go to their own collection, each as a new document. */
class ErrorLogSource {
    private val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    fun save(log: ErrorLog) {
        val data = hashMapOf<String, Any?>(
            "userId" to log.userId,
            "goalId" to log.goalId,
            "goalName" to log.goalName,
            "goalValue" to log.goalValue,
            "exception" to log.exception,
            "message" to log.message,
            "date" to log.date
        )
        firestore.collection(COLLECTION).add(data)
    }

    companion object {
        const val COLLECTION = "error_logs"
    }
}
