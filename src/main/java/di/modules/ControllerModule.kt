package di.modules

/**
 * The module contents come from running ControllerModuleDefinition on it.
 */
val controllerModule: vu.a_2 = a.a_2.i(ControllerModuleDefinition)
