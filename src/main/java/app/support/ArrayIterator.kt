/*
 * Walks an array front to back with a cursor index.
 */
package app.support

internal class ArrayIterator<T>(val array: Array<out T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The failed read has already advanced the index, so this step moves it back and
            // leaves the cursor where it was.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
