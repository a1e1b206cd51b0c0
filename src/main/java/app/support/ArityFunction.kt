package app.support

/**
 * Function that knows how many parameters it takes.
 */
internal interface ArityFunction<out R> : Function<R> {
    /**
     * Number of parameters the implementing function accepts.
     */
    val arity: Int
}
