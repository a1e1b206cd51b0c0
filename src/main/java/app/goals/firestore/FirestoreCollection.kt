/*
 * Describes a Firestore collection by its name and database handle, and lets IdGenerator create a
 * fresh document id from them.
 */
package app.goals.firestore

import app.goal3.Entity
import com.google.firebase.firestore.FirebaseFirestore

interface FirestoreCollection<T : Entity> {

    val collectionName: String
    val firestore: FirebaseFirestore

    object IdGenerator {
        /**
         * Creating a document reference with no path yields a new random id locally, and nothing
         * is written to the database.
         */
        fun <T : Entity> newId(collection: FirestoreCollection<T>): String =
            collection.firestore.collection(collection.collectionName).document().id
    }
}
