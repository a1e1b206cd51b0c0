/*
 * Base class that gives subclasses a private-mode SharedPreferences file named by prefsName,
 * opened at construction.
 */
package prefs.base

import android.content.Context
import android.content.SharedPreferences

abstract class SharedPreferencesHolder(
    applicationContext: Context,
    prefsName: String,
) {
    protected val prefs: SharedPreferences =
        applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
}
