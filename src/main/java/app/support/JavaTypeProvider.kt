package app.support

import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * Type that can be converted to the corresponding Java [Type].
 */
public sealed interface JavaTypeProvider : KType {
    /**
     * Returns the Java [Type] of this type.
     */
    public val javaType: Type
}
