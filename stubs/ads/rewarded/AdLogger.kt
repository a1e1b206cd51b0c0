// Stands in for an obfuscated Koin helper the decompiled code calls under this name: getScope()
// gives the Koin scope of an Android component, whose get(qualifier, class, parameters) resolves a
// definition; getKoin() gives the same look-up typed by the class asked for.
package ads.rewarded

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object AdLogger {

    class ScopeAccess {
        fun get(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
            GlobalContext.get().scopeRegistry.rootScope.get(clazz, qualifier, parameters)
    }

    fun getScope(component: Any): ScopeAccess = ScopeAccess()

    class KoinAccess {
        fun <T : Any> get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
            GlobalContext.get().scopeRegistry.rootScope.get(clazz, qualifier, parameters)
    }

    fun getKoin(component: Any): KoinAccess = KoinAccess()
}
