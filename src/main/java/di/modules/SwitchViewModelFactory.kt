package di.modules

import app.data.DataRepositoryImpl
import app.theme.ThemeSource
import org.koin.core.parameter.ParametersHolder

/**
 * Creates the [DataRepositoryImpl] with the [ThemeSource] taken from the scope.
 */
object SwitchViewModelFactory : Function2<zu.f_2, ParametersHolder, DataRepositoryImpl> {

    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): DataRepositoryImpl {
        // ThemeSource must be bound in a loaded module. IndicationModuleDefinition registers it.
        val themeSource = scope.a(null, ThemeSource::class, null) as ThemeSource
        return DataRepositoryImpl(themeSource)
    }
}
