package di.modules

import android.content.Context
import prefs.base.SharedPreferencesHolder

/**
 * A named preferences holder. ThemeStoreFactory passes the name "theme".
 */
class ThemePreferences(
    context: Context,
    name: String
) : SharedPreferencesHolder(context, name)
