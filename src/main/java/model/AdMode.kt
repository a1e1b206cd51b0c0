package model

/**
 * Whether a rewarded ad is taken from the cached (rewarded interstitial) or the live rewarded
 * configs.
 */
sealed class AdMode {
    object CachedMode : AdMode()
    object LiveMode : AdMode()
}
