/*
 * Exposes the Koin Module that a.a_2.i returns for IndicationModuleDefinition.
 */
package di.modules

import org.koin.core.module.Module

val indicationModule: Module =
    a.a_2.i(IndicationModuleDefinition)
