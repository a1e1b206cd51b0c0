package app.util

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * Shared helpers of the start and splash code.
 */
object DimenUtils {

    /**
     * The app's Remote Config instance, holding the fetched values or the defaults.
     */
    @JvmStatic
    fun remoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig
}
