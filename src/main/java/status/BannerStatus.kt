package status

/** Whether the progression type step shows its banner. */
sealed class BannerStatus {
    object Visible : BannerStatus()
    object Hidden : BannerStatus()
}
