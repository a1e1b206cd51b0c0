package adconfig

/**
 * The ad formats an ad setup can be registered under.
 */
sealed class AdType {
    object Interstitial : AdType()
    object Banner : AdType()
    object Native : AdType()
    object AppOpen : AdType()
    object Rewarded : AdType()
    object RewardedInterstitial : AdType()
    object Inline : AdType()
}
