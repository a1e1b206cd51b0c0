/*
 * Turns start-screen events into State updates and one-shot StartAction effects, asking
 * StartInteractor for each decision. Every event is handled in a new coroutine on viewModelScope,
 * so if an interactor call suspends, later events can change State before the earlier branch
 * finishes. The shown and activity-result events write the flags that the restart check later
 * reads.
 */
package presentation.start

import androidx.lifecycle.viewModelScope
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
) : MviViewModel<State, StartAction, BaseStartEvent>() {

    override fun createInitialState() = State()

    /**
     * Maps hasShowedAds, isRecreatingOrFinishing and shouldCheckInternetConnection onto the
     * interactor's isBlocked, isSkipped and isRequired. Allowed proceeds, Denied hands the stored
     * push payload (possibly null) to the screen, and any other result sends None.
     */
    private suspend fun onStartScreenRestart() {
        val state = currentState()
        val result = interactor.verifyActionOnRestart(
            isBlocked = state.hasShowedAds,
            isSkipped = state.isRecreatingOrFinishing,
            isRequired = state.shouldCheckInternetConnection,
        )
        val baseEffect: StartAction = when (result) {
            is StartCheckResult.Allowed -> StartAction.Proceed
            // The state is read again here, after the suspending check
            is StartCheckResult.Denied -> StartAction.OpenPushPayload(currentState().pushPayload)
            else -> StartAction.None
        }
        sendEffect { baseEffect }
    }

    override fun processEvent(event: BaseStartEvent) {
        viewModelScope.launch {
            when (event) {
                is BaseStartEvent.OnStartScreenShown -> {
                    // This runs before the interactor call, so a restart handled while navigation
                    // is still being resolved already sees this event's flag and payload.
                    reduceState { copy(
                        shouldCheckInternetConnection = event.shouldCheckInternetConnection,
                        pushPayload = event.pushPayload,
                    ) }
                    val navigation = interactor.resolveNavigation(
                        pushProductId = event.ixtevikLinkNotificationUrl,
                        backendLinkUrl = event.ixtevikAppNotificationUrl,
                        pushOfferId = event.lanvatoBlogNotificationUrl,
                        pushCategoryId = event.lanvatoPerformanceNotificationUrl,
                        pushLinkUrl = event.ixtevikTopicDeepLink,
                        pushNoneType = event.wasOpenedByACloudMessageNotification,
                    )
                    // There is no else, so these two cases cover every StartNavigation; a redirect
                    // keeps its notification type and link.
                    val effect: StartAction = when (navigation) {
                        is StartNavigation.RedirectToLinkAndCloseApplication ->
                            StartAction.RedirectToLinkAndClose(navigation.notificationType, navigation.link)
                        StartNavigation.NoNavigation -> StartAction.Stay
                    }
                    sendEffect { effect }
                }

                // This only records the splash and sends no effect.
                BaseStartEvent.SplashScreenShown -> reduceState { copy(alreadyShowedSplashScreen = true) }

                is BaseStartEvent.CheckActivityResult -> {
                    val result = interactor.resolveActivityResult(event.rc, event.result)
                    // The effect stays None for Succeeded and Ignored, so those results still emit
                    // a None effect.
                    var baseEffect: StartAction = StartAction.None
                    when (result) {
                        // The restart check later passes this flag as isBlocked.
                        ActivityResultAction.Succeeded -> reduceState { copy(hasShowedAds = true) }
                        ActivityResultAction.Ignored -> Unit
                        // Cancelled and every other result both set the flag the restart check
                        // passes as isSkipped; they differ only in sending Finish or Close.
                        ActivityResultAction.Cancelled -> {
                            reduceState { copy(isRecreatingOrFinishing = true) }
                            baseEffect = StartAction.Finish
                        }
                        else -> {
                            reduceState { copy(isRecreatingOrFinishing = true) }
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
