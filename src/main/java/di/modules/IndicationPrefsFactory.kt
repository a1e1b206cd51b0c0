/*
 * Returns a ControllerPreferencesHolder built with no arguments, after taking a Context from
 * g0_2.b(scope). IndicationModuleDefinition binds SessionHandler to this factory.
 */
package di.modules

import android.content.Context
import app.session.ControllerPreferencesHolder
import app.support.g0_2
import org.koin.core.parameter.ParametersHolder

object IndicationPrefsFactory : Function2<zu.f_2, ParametersHolder, ControllerPreferencesHolder> {
    /**
     * Any parameters passed by the caller are ignored.
     */
    override operator fun invoke(scope: zu.f_2, parameters: ParametersHolder): ControllerPreferencesHolder {
        val context: Context = g0_2.b(scope)
        // The preferences are opened, but not handed to the holder.
        context.getSharedPreferences("indication", 0)
        return ControllerPreferencesHolder()
    }
}
