package viewmodel

/** Which progression option the step opens with. */
sealed class ToggleState {
    object Premium : ToggleState()
    object Paid : ToggleState()
    object None : ToggleState()
    class Error(val error: Exception) : ToggleState()
}
