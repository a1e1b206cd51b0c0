// Stands in for Koin's Scope (org.koin.core.scope.Scope): a(qualifier, class, parameters) is get.
package zu

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class f_2(val scope: Scope) {
    fun a(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
        scope.get(clazz, qualifier, parameters)
}
