// Stands in for Koin's indexKey (org.koin.core.definition.BeanDefinitionKt): m(class, qualifier,
// scope qualifier) is the key a definition is saved under.
package com.vungle.warren.utility

import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object e_2 {
    @JvmStatic
    fun m(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(clazz, typeQualifier, scopeQualifier)
}
