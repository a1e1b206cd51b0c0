package app.session

/**
 * The session-scoped preferences that the indication module binds; callers only pass it on.
 */
interface SessionHandler
