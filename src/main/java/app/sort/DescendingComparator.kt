package app.sort

/**
 * Comparator decrescente genérico para qualquer [Comparable].
 */
object DescendingComparator : Comparator<Comparable<Any?>> {
    override fun compare(o1: Comparable<Any?>, o2: Comparable<Any?>): Int = o2.compareTo(o1)
    /**
     * reversed returns the shared AscendingComparator object, so reversing twice gives back this
     * object.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = AscendingComparator
}
