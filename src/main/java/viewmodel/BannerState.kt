package viewmodel

/** The banner of the progression type step. */
sealed class BannerState {
    object Visible : BannerState()
    object Hidden : BannerState()
    class Error(val error: Exception) : BannerState()
}
