package notifications.flows

import androidx.activity.result.c_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.n_2
import app.notify.ReminderModule
import app.notify.SettingsModule
import app.notify.ViewModelModule
import f3.q_2
import i.d_2
import jt.j0_2
import kotlinx.coroutines.launch
import notifications.NotificationsEvent
import notifications.NotificationsViewModel

@Suppress("unused")
class PermissionRequester(private val activity: d_2){

    private lateinit var _viewModel: Lazy<NotificationsViewModel>

    /**
     * Registered during construction because result launchers must be registered before the
     * activity reaches STARTED; the result is ignored here.
     */
    private val permissionLauncher: c_2<String> = activity
        .registerForActivityResult(
            g.c_2()
        ) { }

    init {
        val koin = listOf(
            ReminderModule.module,
            SettingsModule.module,
            ViewModelModule.module
        )
        // Loads the modules into the globally started Koin instance
        synchronized(j0_2.h) {
            // Throws if Koin has not been started before this class is constructed.
            val globalKoin = j0_2.i
                ?: throw IllegalStateException("KoinApplication has not been started")
            // Loading under the global lock keeps concurrent module loads from interleaving.
            globalKoin.a(koin, true)
        }
        _viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, NotificationsViewModelProvider(activity))
        // Forces creation now so the request limit is set before any permission request.
        val viewModel = _viewModel.value
        viewModel.processEvent(
            NotificationsEvent.SetMaxAllowedPermissionRequests(
                maxPermissionRequestCount = 2
            )
        )
        val flowCollector = LifecycleFlowCollector(
            flow = viewModel.sideEffectFlow,
            lifecycleOwner = activity,
            minState = n_2.b_2.STARTED,
            collector = SetupViewModelCollector(this)::collect
        )
        // Runs in lifecycleScope, so collection ends with the activity and pauses below STARTED.
        activity.lifecycleScope.launch {
            flowCollector.collect()
        }
    }

    fun requestNotificationsPermission(permission: String, callback: () -> Unit) {
        // Only asks when notifications are currently disabled for the app
        if (!q_2.a_2.a(q_2.a(activity).b)) {
            _viewModel.value.processEvent(
                NotificationsEvent.RequestNotificationsPermission(permission, callback)
            )
        }
    }
}
