package di.modules

import android.content.Context
import prefs.base.SharedPreferencesHolder

/**
 * A named preferences holder. ThemeStoreFactory passes the name "theme".
 */
class ThemePreferences(
    context: Context,
    name: String
) : SharedPreferencesHolder(context, name) {
    /**
     * Follows the system until the user picks a theme.
     */
    var themeMode: Int
        get() = prefs.getInt("theme_mode", 2)
        set(value) = prefs.edit().putInt("theme_mode", value).apply()
}
