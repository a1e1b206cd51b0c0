// Stands in for Koin's module DSL (org.koin.dsl.ModuleDSLKt): i(declaration) is module(declaration).
package a

import org.koin.core.module.Module
import org.koin.dsl.module

object a_2 {
    @JvmStatic
    fun i(moduleDeclaration: (Module) -> Unit): Module = module(moduleDeclaration = moduleDeclaration)
}
