/*
 * Adapts a Java Class to the classifier interface and returns that class as javaClass.
 */
package app.support

internal class JavaClassReflection(val jClass: Class<*>, description: String?) : JavaClassProvider {
    override val javaClass: Class<*> get() = jClass

    /**
     * Two instances are equal exactly when they wrap the same Class, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean = other is JavaClassReflection && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
