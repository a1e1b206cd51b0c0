// Stands in for Cloud Firestore's QueryDocumentSnapshot: a document a query found, so never missing.
package com.google.firebase.firestore

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {

    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!

    override fun <T> b(valueType: Class<T>): T = toObject(valueType)
}
