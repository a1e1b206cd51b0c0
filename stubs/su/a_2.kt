// Stands in for Koin's BeanDefinition constructor (org.koin.core.definition.BeanDefinition), taking
// the definition in the decompiled form: a function of the obfuscated scope and the parameters.
package su

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

fun <T> a_2(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: (zu.f_2, ParametersHolder) -> T,
    kind: Kind
): BeanDefinition<T> =
    BeanDefinition(scopeQualifier, primaryType, qualifier, { parameters -> definition(zu.f_2(this), parameters) }, kind)
