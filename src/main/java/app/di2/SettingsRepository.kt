package app.di2

/**
 * The settings screen's source of stored settings.
 */
interface SettingsRepository
