package preferences

import di.modules.ThemePreferences

/**
 * Keeps the theme mode in the given preferences.
 */
class ThemeStoreImpl(private val preferences: ThemePreferences) : ThemeStore {
    override fun getThemeMode(): Int = preferences.themeMode

    override fun setThemeMode(mode: Int) {
        preferences.themeMode = mode
    }
}
