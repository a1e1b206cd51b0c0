/*
 * Builds a ThemeStoreImpl over a new ThemePreferences with the name theme, using the Context from
 * g0_2.b(scope). IndicationModuleDefinition binds ThemeStore to this factory.
 */
package di.modules

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import preferences.ThemeStoreImpl
import app.support.g0_2

object ThemeStoreFactory : Function2<zu.f_2, ParametersHolder, ThemeStoreImpl> {
    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): ThemeStoreImpl {
        val context: Context = g0_2.b(scope)
        val preferences = ThemePreferences(context = context, name = "theme")
        return ThemeStoreImpl(preferences)
    }
}
