/*
 * Holds one process-wide list that accepts objects of any type and starts empty.
 */
package app.state2

import java.util.ArrayList

object Registry {

    val items = ArrayList<Any>()
}
