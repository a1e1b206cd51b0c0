package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.context.GlobalContext

/**
 * The app's event log: every event goes to Firebase Analytics under its name, with the bundle as
 * its parameters.
 */
class Analytics private constructor(private val firebase: FirebaseAnalytics) {

    fun logEvent(bundle: Bundle?, event: String) {
        firebase.logEvent(event, bundle)
    }

    companion object {
        @Volatile
        private var instance: Analytics? = null

        @JvmStatic
        fun getInstance(): Analytics =
            instance ?: synchronized(this) {
                instance ?: Analytics(getFirebaseAnalytics()).also { instance = it }
            }

        /**
         * Uses the Context Koin was started with.
         */
        @JvmStatic
        fun getFirebaseAnalytics(): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(GlobalContext.get().get<Context>())
    }
}
