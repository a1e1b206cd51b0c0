/*
 * Applies Koin setup to a KoinApplication as a one-argument function: binds the stored Android
 * context, then loads the modules the stored initializer exposes.
 */
package app.startup

import android.content.Context
import com.seldadex.core.commons.startup.BaseKoinInitializer
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class KoinConfigurator(val context: Context, val initializer: BaseKoinInitializer) :
    Lambda<Unit>(1), Function1<KoinApplication, Unit> {
    override fun invoke(params: KoinApplication) {
        params.androidContext(context)
        params.modules(initializer.modules)
    }
}
