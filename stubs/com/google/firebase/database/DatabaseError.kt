// Stands in for Firebase Realtime Database's DatabaseError and DatabaseException.
package com.google.firebase.database

class DatabaseError internal constructor(val code: Int, val message: String) {
    fun toException() = DatabaseException(message)
}

class DatabaseException(message: String) : RuntimeException(message)
