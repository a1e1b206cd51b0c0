package app.sort

/**
 * Comparator crescente genérico para qualquer [Comparable].
 */
object AscendingComparator : Comparator<Comparable<Any?>> {
    override fun compare(o1: Comparable<Any?>, o2: Comparable<Any?>): Int = o1.compareTo(o2)
    /**
     * reversed returns the shared DescendingComparator object rather than a new wrapping
     * comparator.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = DescendingComparator
}
