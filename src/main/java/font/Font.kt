package font

/**
 * One font of a family, which may still be loading.
 */
interface Font {
    val familyName: String
    val weight: FontWeight

    fun isLoaded(): Boolean
}
