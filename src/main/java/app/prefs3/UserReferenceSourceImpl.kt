/*
 * Reads the userReference key from the injected preferences and returns null when the key is
 * absent.
 */
package app.prefs3

import android.content.SharedPreferences

class UserReferenceSourceImpl(val prefs: SharedPreferences) :
    UserReferenceSource {

    override fun getUserReference(): String? =
        prefs
            .getString(
                "userReference",
                null
            )
}
