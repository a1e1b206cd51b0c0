/*
 * Wraps FirebaseRemoteConfig behind a private constructor, so callers go through getInstance and
 * read values by key.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote settings, read from Firebase Remote Config.
 */
class RemoteConfig private constructor(private val config: FirebaseRemoteConfig) {

    fun getDouble(key: String): Double = config.getDouble(key)

    fun getBoolean(key: String): Boolean = config.getBoolean(key)

    /**
     * Each call builds a new wrapper over Firebase's shared instance.
     */
    companion object {
        @JvmStatic
        fun getInstance(): RemoteConfig = RemoteConfig(FirebaseRemoteConfig.getInstance())
    }
}
