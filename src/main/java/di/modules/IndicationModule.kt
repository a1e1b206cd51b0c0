package di.modules

/**
 * The module contents come from running IndicationModuleDefinition on it.
 */
val indicationModule: vu.a_2 =
    a.a_2.i(IndicationModuleDefinition)
