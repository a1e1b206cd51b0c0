/*
 * Configures a KoinApplication. It registers the MainApp as the Android context and then loads
 * eight modules, passed as one list.
 */
package app.startup2

import app.core.CoreModule
import app.di3.analyticsModule
import app.di3.DataModule
import app.di3.dataModule
import app.di3.MainModule
import com.lanvato.fiftytwoweeks.MainApp
import di.modules.controllerModule
import di.modules.indicationModule
import di.modules.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import kotlin.jvm.internal.Lambda

class KoinSetupAction(
    val application: MainApp
) : Lambda<Unit>(1), (KoinApplication) -> Unit {
    override fun invoke(koin: KoinApplication) {
        // Registers the application as the Context that module definitions obtain through
        // androidContext().
        koin.androidContext(application)
        // Both DataModule.module and dataModule are loaded here. The modules load in the order
        // they appear in this list.
        koin.modules(
            listOf(
                CoreModule.module,
                MainModule.module,
                DataModule.module,
                analyticsModule,
                dataModule,
                viewModelModule,
                indicationModule,
                controllerModule

                )
        )
    }
}
