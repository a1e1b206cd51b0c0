/*
 * A SessionHandler implementation that declares no members of its own.
 */
package app.session

class NoopSession : SessionHandler
