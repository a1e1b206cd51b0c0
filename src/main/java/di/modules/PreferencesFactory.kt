package di.modules

import app.util2.NoopCallback

/**
 * A factory object that provides an instance of [NoopCallback].
 */
object PreferencesFactory : Function2<zu.f_2, wu.a_2, NoopCallback> {
    /**
     * No dependencies. Every call returns a new instance.
     */
    override operator fun invoke(scope: zu.f_2, parameters: wu.a_2): NoopCallback =
        NoopCallback()
}
