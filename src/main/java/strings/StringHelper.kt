package strings

/**
 * Finishes a toString() built in a StringBuilder: appends the last value and the closing
 * character.
 */
object StringHelper {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Boolean, close: Char): String =
        builder.append(value).append(close).toString()
}
