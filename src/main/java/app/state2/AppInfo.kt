/*
 * Process-wide mutable app details, blank and disabled until something assigns them.
 */
package app.state2

object AppInfo {

    var version: String = ""

    var name: String = ""

    var enabled: Boolean = false
}
