package preferences

/**
 * The theme the user picked: 0 light, 1 dark, 2 as the system says.
 */
interface ThemeStore {
    fun getThemeMode(): Int
    fun setThemeMode(mode: Int)
}
