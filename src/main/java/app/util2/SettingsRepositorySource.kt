package app.util2

/**
 * What the rewarded screen's view model reads its settings from; the controller module binds it.
 */
interface SettingsRepositorySource
