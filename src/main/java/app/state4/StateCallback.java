package app.state4;

import state.StateObject;

/**
 * Callback that receives state updates.
 */
public interface StateCallback<StateT> {
  /**
   * Receives the changed state as a StateObject.
   */
  void onStateChanged(StateObject state);
}
