package di.modules

/**
 * The module contents come from running ViewModelModuleDefinition on it.
 */
val viewModelModule: vu.a_2 = a.a_2.i(ViewModelModuleDefinition)
