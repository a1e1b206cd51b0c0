// Stands in for FirebaseApp under the name the Koin module uses.
package app.session

typealias AppSession = com.google.firebase.FirebaseApp
