package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Base for state and effect view models. Subclasses supply the initial state; the UI reads uiState
 * and collects effectFlow.
 */
abstract class BaseViewModel<Event, State : UiState, Effect : UiEffect> : ViewModel() {
    /** Holds the current UI state */
    val stateFlow = MutableStateFlow(lazy { createInitialState() }.value)
    /**
     * Read-only view of stateFlow, so only the view model changes state.
     */
    val uiState: StateFlow<State> = stateFlow.asStateFlow()

    /** Channel that feeds the one-time effects */
    val eventChannel = Channel<Effect>()

    /** Emits one-time effects to the UI */
    val effectFlow: SharedFlow<Effect> = eventChannel.receiveAsFlow().shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed()
    )

    /** Define the initial state in child classes */
    abstract fun createInitialState(): State

    /** Handles an event from the screen; a view model without events keeps its state. */
    open suspend fun processEvent(event: Event) {
    }
}
