package model

/**
 * How a banner is sized: CustomSize anchors an adaptive banner to the screen width; DefaultSize is
 * an inline adaptive banner, limited to maxAdHeight dp when one is given.
 */
sealed class AdSizeMode {
    object CustomSize : AdSizeMode()

    data class DefaultSize(val maxAdHeight: Int?) : AdSizeMode()
}
