package app.session

/**
 * The session handler the indication module builds once the "indication" preferences are open.
 */
class ControllerPreferencesHolder : SessionHandler
