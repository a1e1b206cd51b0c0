package app.mvi

import androidx.databinding.a_2
import androidx.lifecycle.ViewModel

import states.MutableStates

import channels.ChannelFactory

import flows.ChannelStream
import flows.ReadOnlyState
import flows.SharedStream
import kotlinx.coroutines.flow.SharingStarted

import extensions.asReadOnly
import extensions.shareIn
import extensions.viewModelScope

/**
 * Base for state and effect view models. Subclasses supply the initial state; the UI reads uiState
 * and collects effectFlow.
 */
abstract class BaseViewModel<Event, State : UiState, Effect : UiEffect> : ViewModel() {
    /** Holds the current UI state */
    val stateFlow = MutableStates.of(a_2.j { createInitialState() }.value)
    /**
     * Read-only view of stateFlow, so only the view model changes state.
     */
    val uiState: ReadOnlyState<State> = stateFlow.asReadOnly()

    /** Channel that feeds the one-time effects */
    val eventChannel = ChannelFactory.create<Effect>()

    /** Emits one-time effects to the UI */
    val effectFlow: SharedStream<Effect> = ChannelStream(eventChannel, false).shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed()
    )

    /** Define the initial state in child classes */
    abstract fun createInitialState(): State

    /** Handles an event from the screen; a view model without events keeps its state. */
    open suspend fun processEvent(event: Event) {
    }
}
