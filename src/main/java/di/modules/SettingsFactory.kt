package di.modules

import app.di2.NoOpComponent

object SettingsFactory : Function2<zu.f_2, wu.a_2, NoOpComponent> {
    /**
     * Scope and parameters are ignored, and every call returns a new instance.
     */
    override operator fun invoke(scope: zu.f_2, parameters: wu.a_2): NoOpComponent =
        NoOpComponent()
}
