// Stands in for Koin's Koin (org.koin.core.Koin): a is its scope registry, a(modules, eager)
// is loadModules.
package pu

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class b_2(val koin: Koin) {
    @OptIn(KoinInternalApi::class)
    val a: Registry get() = Registry(koin.scopeRegistry)

    fun a(modules: List<Module>, createEagerInstances: Boolean) =
        koin.loadModules(modules, createEagerInstances = createEagerInstances)

    // The scope registry; b is its root scope.
    class Registry(val registry: ScopeRegistry) {
        @OptIn(KoinInternalApi::class)
        val b: zu.f_2 get() = zu.f_2(registry.rootScope)
    }
}
