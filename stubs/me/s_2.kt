// Stands in for Firestore's obfuscated QuerySnapshot.
package me

typealias s_2 = com.google.firebase.firestore.QuerySnapshot
