/*
 * Exposes the Koin Module that a.a_2.i returns for ViewModelModuleDefinition.
 */
package di.modules

import org.koin.core.module.Module

val viewModelModule: Module = a.a_2.i(ViewModelModuleDefinition)
