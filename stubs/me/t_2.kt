// Stands in for Firestore's obfuscated @ServerTimestamp annotation.
package me

typealias t_2 = com.google.firebase.firestore.ServerTimestamp
