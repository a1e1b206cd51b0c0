/*
 * Exposes the Koin Module that a.a_2.i returns for ControllerModuleDefinition.
 */
package di.modules

import org.koin.core.module.Module

val controllerModule: Module = a.a_2.i(ControllerModuleDefinition)
