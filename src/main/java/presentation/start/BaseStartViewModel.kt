package presentation.start

import androidx.lifecycle.viewModelScope
import app.mvi2.MviState
import app.mvi2.MviViewModel
import kotlinx.coroutines.launch
import start.interactor.ActivityResultAction
import start.interactor.StartCheckResult
import start.interactor.StartInteractor
import start.interactor.StartNavigation

/**
 * Reduces [State] and emits navigation effects; the decisions themselves are delegated to the
 * [interactor].
 */
class BaseStartViewModel(
    private val interactor: StartInteractor,
) : MviViewModel() {

    override fun createInitialState(): MviState = State()

    private suspend fun onStartScreenRestart() {
        val state = getState<State>()
        val result = interactor.verifyActionOnRestart(
            hasShowedAds = state.hasShowedAds,
            isRecreatingOrFinishing = state.isRecreatingOrFinishing,
            shouldCheckInternetConnection = state.shouldCheckInternetConnection,
        )
        // Results other than Allowed or Denied emit StartAction.None rather than nothing.
        val baseEffect: StartAction = when (result) {
            is StartCheckResult.Allowed -> StartAction.Proceed
            // The state is read again here, after the suspending check
            is StartCheckResult.Denied -> StartAction.OpenPushPayload(getState<State>().pushPayload)
            else -> StartAction.None
        }
        sendEffect { baseEffect }
    }

    fun processEvent(event: BaseStartEvent) {
        // Each event gets its own launch, so a restart can run while a navigation or
        // activity-result check is still suspended.
        viewModelScope.launch {
            when (event) {
                is BaseStartEvent.OnStartScreenShown -> {
                    // Stored before the suspending lookup so a restart handled meanwhile already
                    // sees this payload and connection flag.
                    setState<State> { copy(
                        shouldCheckInternetConnection = event.shouldCheckInternetConnection,
                        pushPayload = event.pushPayload,
                    ) }
                    val navigation = interactor.resolveNavigation(
                        ixtevikLinkNotificationUrl = event.ixtevikLinkNotificationUrl,
                        ixtevikAppNotificationUrl = event.ixtevikAppNotificationUrl,
                        lanvatoBlogNotificationUrl = event.lanvatoBlogNotificationUrl,
                        lanvatoPerformanceNotificationUrl = event.lanvatoPerformanceNotificationUrl,
                        ixtevikTopicDeepLink = event.ixtevikTopicDeepLink,
                        wasOpenedByACloudMessageNotification = event.wasOpenedByACloudMessageNotification,
                    )
                    val effect: StartAction = when (navigation) {
                        is StartNavigation.RedirectToLinkAndCloseApplication ->
                            StartAction.RedirectToLinkAndClose(navigation.notificationType, navigation.link)
                        StartNavigation.NoNavigation -> StartAction.Stay
                    }
                    sendEffect { effect }
                }

                // Only a flag is recorded; no effect is sent for this event.
                BaseStartEvent.SplashScreenShown -> setState<State> { copy(alreadyShowedSplashScreen = true) }

                is BaseStartEvent.CheckActivityResult -> {
                    val result = interactor.resolveActivityResult(event.rc, event.result)
                    // An effect is always emitted, even StartAction.None for a success or an
                    // ignored result.
                    var baseEffect: StartAction = StartAction.None
                    when (result) {
                        ActivityResultAction.Succeeded -> setState<State> { copy(hasShowedAds = true) }
                        ActivityResultAction.Ignored -> Unit
                        // Both failure paths set isRecreatingOrFinishing, which the next restart
                        // check receives.
                        ActivityResultAction.Cancelled -> {
                            setState<State> { copy(isRecreatingOrFinishing = true) }
                            baseEffect = StartAction.Finish
                        }
                        else -> {
                            setState<State> { copy(isRecreatingOrFinishing = true) }
                            baseEffect = StartAction.Close
                        }
                    }
                    sendEffect { baseEffect }
                }

                BaseStartEvent.StartScreenRestart -> onStartScreenRestart()
            }
        }
    }
}
