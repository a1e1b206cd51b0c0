package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads the app's remote settings: the fetched values, else the defaults set at start.
 */
class AppConfig private constructor(private val remoteConfig: FirebaseRemoteConfig) {

    fun getNumber(key: String): Double = remoteConfig.getDouble(key)

    companion object {
        @JvmStatic
        fun instance() = AppConfig(FirebaseRemoteConfig.getInstance())
    }
}
