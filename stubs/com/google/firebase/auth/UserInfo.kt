// Stands in for Firebase Authentication's UserInfo: one sign-in provider's view of the user.
package com.google.firebase.auth

import android.net.Uri

interface UserInfo {
    val uid: String
    val providerId: String
    val email: String?
    val displayName: String?
    val photoUrl: Uri?
}
