package di.modules

import app.session.SessionHandler
import app.prefs.PreferencesHolder

object ControllerFactory : Function2<zu.f_2, wu.a_2, PreferencesHolder> {
    /**
     * SessionHandler is resolved with no qualifier. The cast throws if the bound instance is of
     * another type.
     */
    override operator fun invoke(scope: zu.f_2, parameters: wu.a_2): PreferencesHolder =
        PreferencesHolder(scope.a(null, SessionHandler::class, null) as SessionHandler)
}
