package app.theme

/**
 * The share screen's source of what the device has installed.
 */
interface ThemeRepository
