/*
 * Builds a new PreferencesHolder around the SessionHandler that scope.a returns;
 * IndicationModuleDefinition binds PreferencesHolder to this factory.
 */
package di.modules

import app.session.SessionHandler
import app.prefs.PreferencesHolder
import org.koin.core.parameter.ParametersHolder

object ControllerFactory : Function2<zu.f_2, ParametersHolder, PreferencesHolder> {
    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): PreferencesHolder =
        PreferencesHolder(scope.a(null, SessionHandler::class, null) as SessionHandler)
}
