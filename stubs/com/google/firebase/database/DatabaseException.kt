// Stands in for Realtime Database's DatabaseException: a bad database address, path or value.
package com.google.firebase.database

class DatabaseException(message: String) : RuntimeException(message)
