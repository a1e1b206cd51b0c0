/*
 * Builds BaseStartInteractorImpl over a StartContentResolver and checks how it resolves launch
 * navigation, splash results and restart checks. resolveNavigation also writes the splash mode
 * into the shared SyncState. Each check of SyncState.mode therefore depends on the call just
 * before it.
 */
package start

import android.app.Activity
import android.app.Application
import app.notification.NotificationKind
import app.splash.AdSplashMode
import app.state2.SyncState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.interactor.ActivityResultAction
import start.interactor.BaseStartInteractorImpl
import start.interactor.StartCheckResult
import start.interactor.StartNavigation

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartInteractorTest {

    private val interactor = BaseStartInteractorImpl(StartContentResolver(RuntimeEnvironment.getApplication()))

    @Test
    fun backendLinkRedirectsAndPushExtrasReachTheSplash() {
        // The link's surrounding spaces are trimmed in the redirect.
        val redirect = interactor.resolveNavigation(null, " https://example.org/a ", "offer", null, null, false)
        assertEquals(StartNavigation.RedirectToLinkAndCloseApplication(link = "https://example.org/a"), redirect)

        // With "p1" in the first argument and no link, there is no navigation, but the splash mode
        // becomes a product push state carrying "p1".
        assertEquals(StartNavigation.NoNavigation, interactor.resolveNavigation("p1", null, "o1", null, null, false))
        assertEquals(AdSplashMode.EnabledPushState(NotificationKind.ProductKind, "p1"), SyncState.mode)

        // An empty link and no push data reset the splash mode to disabled.
        interactor.resolveNavigation(null, "", null, null, null, false)
        assertEquals(AdSplashMode.DisabledPushState, SyncState.mode)
    }

    @Test
    fun splashResultsAndRestartChecks() {
        // Request code 100 with RESULT_OK is Succeeded and with RESULT_CANCELED is Ignored;
        // request code 101 with RESULT_CANCELED is Failed.
        assertEquals(ActivityResultAction.Succeeded, interactor.resolveActivityResult(100, Activity.RESULT_OK))
        assertEquals(ActivityResultAction.Ignored, interactor.resolveActivityResult(100, Activity.RESULT_CANCELED))
        assertEquals(ActivityResultAction.Failed, interactor.resolveActivityResult(101, Activity.RESULT_CANCELED))
        runBlocking {
            // All three flags true skips the check; false, false, true allows it.
            assertEquals(StartCheckResult.Skipped, interactor.verifyActionOnRestart(true, true, true))
            assertEquals(StartCheckResult.Allowed, interactor.verifyActionOnRestart(false, false, true))
        }
    }
}
