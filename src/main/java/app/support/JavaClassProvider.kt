package app.support

import kotlin.reflect.KClassifier

/**
 * Classifier that can be converted to the corresponding Java Class.
 */
public sealed interface JavaClassProvider : KClassifier {
    /**
     * Returns the runtime Java [Class] instance of this classifier.
     */
    public val javaClass: Class<*>
}
