/*
 * Drives the start screen from a BaseStartViewModel. onCreate runs the subclass's onPrepare,
 * starts collecting the model's StartAction effects and, on a fresh launch, sends the intent's
 * push extras. Each action then shows the splash, calls syncAndNavigate, opens a link or finishes.
 * Restarts and activity results, including the splash result under SPLASH_REQUEST_CODE, go back to
 * the model as events.
 */
package start

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.emoji2.text.k_2
import androidx.lifecycle.lifecycleScope
import com.garbetec.irinterstitial.presentation.splash.SplashActivity
import kotlinx.coroutines.launch
import launcher.BaseLauncherActivity
import presentation.start.BaseStartEvent
import presentation.start.BaseStartViewModel
import presentation.start.StartAction

/**
 * The start screen: reads the push that opened the app, shows the splash unless the subclass skips
 * it, and hands over to syncAndNavigate once the start may go on.
 */
abstract class BaseStartActivity : BaseLauncherActivity() {

    protected val startSettings = StartSettings

    /**
     * Built on first use; the synchronized lazy gives every caller the same model instance.
     */
    private val viewModel: BaseStartViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        k_2.k(this, BaseStartViewModel::class)
    }

    abstract fun onPrepare()

    abstract fun isSplashSkipped(): Boolean

    abstract fun syncAndNavigate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
        // Effects wait for a collector, so collection starts before the first event.
        lifecycleScope.launch { viewModel.events.collect { onStartAction(it) } }
        // A null state means this is not a re-creation from saved state, so the push extras are
        // sent to the model only once.
        if (savedInstanceState == null) {
            // The as? cast only checks for a Map, since the generic types are erased; a missing or
            // non-map push_payload gives null.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            viewModel.processEvent(
                BaseStartEvent.OnStartScreenShown(
                    wasOpenedByACloudMessageNotification = intent.hasExtra("push_payload"),
                    ixtevikLinkNotificationUrl = intent.getStringExtra("link"),
                    ixtevikAppNotificationUrl = intent.getStringExtra("app"),
                    lanvatoBlogNotificationUrl = intent.getStringExtra("lanvato_blog"),
                    lanvatoPerformanceNotificationUrl = intent.getStringExtra("lanvato_performance"),
                    ixtevikTopicDeepLink = intent.getStringExtra("ixtevikDeepLink"),
                    shouldCheckInternetConnection = false,
                    pushPayload = intent.getSerializableExtra("push_payload") as? Map<String, String>,
                )
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        viewModel.processEvent(BaseStartEvent.StartScreenRestart)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.processEvent(BaseStartEvent.CheckActivityResult(requestCode, resultCode))
    }

    private fun onStartAction(action: StartAction) {
        when (action) {
            // With the splash skipped, the start goes straight on. Otherwise the model is told
            // first, and then the splash opens for a result.
            StartAction.Stay -> if (isSplashSkipped()) {
                syncAndNavigate()
            } else {
                viewModel.processEvent(BaseStartEvent.SplashScreenShown)
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(this, SplashActivity::class.java), SPLASH_REQUEST_CODE)
            }
            // A push payload needs no handling of its own here; the start continues the same way
            // as for Proceed.
            StartAction.Proceed, is StartAction.OpenPushPayload -> syncAndNavigate()
            is StartAction.RedirectToLinkAndClose -> {
                // The link opens in another activity and this screen finishes, so Back does not
                // come back to it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.link)))
                finish()
            }
            StartAction.Finish -> finish()
            // finishAffinity also closes the activities below this one in the task, unlike Finish.
            StartAction.Close -> finishAffinity()
            StartAction.None -> Unit
        }
    }

    companion object {
        // The code the start interactor reads the splash result under.
        const val SPLASH_REQUEST_CODE = 100
    }
}
