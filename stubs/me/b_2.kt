// Stands in for Firestore's obfuscated CollectionReference.
package me

typealias b_2 = com.google.firebase.firestore.CollectionReference
