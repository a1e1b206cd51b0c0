/*
 * Base view model where subclasses build the first state, handle events in processEvent and
 * replace state through reduceState. One-off effects go through a channel into the shared events
 * flow.
 */
package app.mvi2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

abstract class MviViewModel<State : MviState, Effect : MviEffect, Event> : ViewModel() {

  /**
   * lazy{}.value evaluates at once, so createInitialState runs during base construction.
   */
  private val mutableState = MutableStateFlow(lazy { createInitialState() }.value)
  val state = mutableState.asStateFlow()

  /**
   * Rendezvous channel: sendEffect suspends until events has a subscriber that takes it.
   */
  private val effects = Channel<Effect>()

  abstract fun createInitialState(): State

  abstract fun processEvent(event: Event)

  // Effects are received from the channel without consuming it and shared with all collectors
  val events = effects.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

  fun currentState(): State = state.value

  suspend fun sendEffect(createEffect: () -> Effect) {
    effects.send(createEffect())
  }

  fun reduceState(reduce: State.() -> State) {
    // An equal result emits nothing, since StateFlow skips equal values.
    mutableState.value = state.value.reduce()
  }
}
