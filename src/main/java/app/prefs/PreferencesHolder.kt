/*
 * Wraps a SessionHandler as prefs and adds no behaviour of its own.
 */
package app.prefs

import app.session.SessionHandler

class PreferencesHolder(
    val prefs: SessionHandler
)
