/*
 * Contract for anything that can report a count as an Int.
 */
package app.stats

interface Countable {

    fun count(): Int
}
