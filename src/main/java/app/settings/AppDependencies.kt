/*
 * Bundles the Android Context, app preferences and Firebase Remote Config into one holder with no
 * logic.
 */
package app.settings

import android.content.Context
import app.prefs3.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AppDependencies(
    val context: Context,
    val preferences: AppPreferences,
    val remoteConfig: FirebaseRemoteConfig
)
