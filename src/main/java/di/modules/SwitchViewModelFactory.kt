package di.modules

import app.data.DataRepositoryImpl
import app.theme.ThemeSource

/**
 * Creates the [DataRepositoryImpl] with the [ThemeSource] taken from the scope.
 */
object SwitchViewModelFactory : Function2<zu.f_2, wu.a_2, DataRepositoryImpl> {

    override operator fun invoke(scope: zu.f_2, parameters: wu.a_2): DataRepositoryImpl {
        // ThemeSource must be bound in a loaded module. IndicationModuleDefinition registers it.
        val themeSource = scope.a(null, ThemeSource::class, null) as ThemeSource
        return DataRepositoryImpl(themeSource)
    }
}
