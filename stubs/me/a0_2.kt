// Stands in for Firestore's obfuscated WriteBatch.
package me

typealias a0_2 = com.google.firebase.firestore.WriteBatch
