package status

/** The progression type kept in the wizard's draft. */
sealed class ToggleStatus {
    object Premium : ToggleStatus()
    object Paid : ToggleStatus()
    object None : ToggleStatus()
}
