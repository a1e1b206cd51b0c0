package app.state3

/**
 * A link the start screen asks ContentResolver2 to fetch.
 */
data class ContentRequest(val url: String)
