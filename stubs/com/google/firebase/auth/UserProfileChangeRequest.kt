// Stands in for Firebase Authentication's UserProfileChangeRequest: the profile fields to change.
package com.google.firebase.auth

class UserProfileChangeRequest private constructor(val displayName: String?) {

    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }

        fun build() = UserProfileChangeRequest(displayName)
    }
}
