/*
 * Links an AppCompatActivity to a NotificationsViewModel to gate notification-permission requests.
 * Construction loads three modules into the global container, caps permission requests at 2, and
 * starts collecting the view model's side effects. Callbacks passed to requestPermission come back
 * through those side effects and SetupViewModelCollector.
 */
package notifications.flows

import androidx.activity.result.ActivityResultLauncher as c_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle as n_2
import app.notify.ReminderModule
import app.notify.SettingsModule
import app.notify.ViewModelModule
import androidx.core.app.NotificationManagerCompat
import androidx.appcompat.app.AppCompatActivity as d_2
import jt.j0_2
import kotlinx.coroutines.launch
import notifications.NotificationsEvent
import notifications.NotificationsViewModel

@Suppress("unused")
class PermissionRequester(private val activity: d_2){

    private lateinit var _viewModel: Lazy<NotificationsViewModel>

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this class has to
     * be built during or before onCreate; the permission result itself is ignored.
     */
    val permissionRequest: c_2<String> = activity
        .registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

    init {
        val koin = listOf(
            ReminderModule.module,
            SettingsModule.module,
            ViewModelModule.module
        )
        // Loads the modules into the globally started Koin instance
        synchronized(j0_2.h) {
            // When j0_2.i is null this throws IllegalStateException, so the global instance must
            // already be started.
            val globalKoin = j0_2.i
                ?: throw IllegalStateException("KoinApplication has not been started")
            globalKoin.a(koin, true)
        }
        _viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, NotificationsViewModelProvider(activity))
        // Reading value here forces the view model to be created during construction, after the
        // modules above are loaded.
        val viewModel = _viewModel.value
        activity.lifecycleScope.launch {
            viewModel.processEvent(
                NotificationsEvent.SetMaxAllowedPermissionRequests(
                    maxAllowedRequests = 2
                )
            )
        }
        // Side effects are only collected while the activity is at least STARTED, and collection
        // pauses when it drops below that state.
        val flowCollector = LifecycleFlowCollector(
            flow = viewModel.effectFlow,
            lifecycleOwner = activity,
            minState = n_2.State.STARTED,
            collector = SetupViewModelCollector(this)::collect
        )
        activity.lifecycleScope.launch {
            flowCollector.collect()
        }
    }

    /**
     * When notifications are already enabled nothing is sent, so callback is never run.
     */
    fun requestPermission(permission: String, callback: () -> Unit) {
        // Only asks when notifications are currently disabled for the app
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            activity.lifecycleScope.launch {
                _viewModel.value.processEvent(
                    NotificationsEvent.CheckPermissionRequestsCount(permission, callback)
                )
            }
        }
    }
}
