/*
 * Acts as a callback taking a Void result: when invoked it sets parsedToFirestore to true in the
 * activity's default shared preferences.
 */
package app.main.state

import android.preference.PreferenceManager
import com.lanvato.fiftytwoweeks.presentation.views.MainActivity

class FirestoreSyncFlagSetter(
    val activity: MainActivity
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().apply {
            putBoolean("parsedToFirestore", true)
            apply()
        }
    }
}
