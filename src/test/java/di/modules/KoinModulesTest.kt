/*
 * Starts Koin with the view-model, indication and controller modules as each test instance is
 * built, resolves definitions from it, and stops it after every test.
 */
package di.modules

import android.app.Application
import app.share.ShareViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.ThemeStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinModulesTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own freshly started Koin.
     */
    private val koin = run {
        // Another test class may have left its Koin running.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(viewModelModule, indicationModule, controllerModule)
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun themeStoreFollowsTheSystemUntilAThemeIsPicked() {
        // Before any mode is set, the store reports 2.
        assertEquals(2, koin.get<ThemeStore>().getThemeMode())

        // This mode is written through one resolved ThemeStore and read back through another get,
        // so the value outlives the instance that set it.
        koin.get<ThemeStore>().setThemeMode(1)

        assertEquals(1, koin.get<ThemeStore>().getThemeMode())
    }

    @Test
    fun factoriesBuildANewViewModelForEachRequest() {
        // Two requests must yield two distinct ShareViewModel instances.
        assertNotSame(koin.get<ShareViewModel>(), koin.get<ShareViewModel>())
    }
}
