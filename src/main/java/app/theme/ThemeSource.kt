package app.theme

/**
 * The Context-backed source behind the share screen's repository.
 */
interface ThemeSource
