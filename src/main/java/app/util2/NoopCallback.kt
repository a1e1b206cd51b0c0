/*
 * Declares NoopCallback as a SettingsRepositorySource with no members of its own.
 */
package app.util2

class NoopCallback : SettingsRepositorySource
