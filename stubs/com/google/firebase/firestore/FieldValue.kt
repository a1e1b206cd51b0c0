// Stands in for Cloud Firestore's FieldValue sentinels.
package com.google.firebase.firestore

abstract class FieldValue internal constructor() {

    internal object ServerTimestampValue : FieldValue()

    companion object {
        @JvmStatic
        fun serverTimestamp(): FieldValue = ServerTimestampValue
    }
}
