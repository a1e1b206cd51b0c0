// Stands in for Cloud Firestore's FirebaseFirestoreException.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {

    enum class Code { NOT_FOUND }
}
