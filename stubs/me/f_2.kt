// Stands in for Firestore's obfuscated DocumentSnapshot.
package me

typealias f_2 = com.google.firebase.firestore.DocumentSnapshot
