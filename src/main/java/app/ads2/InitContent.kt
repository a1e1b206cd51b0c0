/*
 * Composable body that draws TopBottomSpread with six settings read from an IrAdsInit at each
 * invocation, so it uses their current values.
 */
package app.ads2

import androidx.compose.runtime.Composer
import spread.TopBottomSpread

internal class InitContent(private val irAdsInit: IrAdsInit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags report no change and the composer allows skipping, the earlier
        // output is kept and nothing is rendered again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TopBottomSpread.render(
                irAdsInit.retryDelayMillis,
                irAdsInit.configSource,
                irAdsInit.bannerRetries,
                irAdsInit.smallIcon,
                irAdsInit.maxDelayMillis,
                irAdsInit.transitionSpec,
                composer,
                0,
                0
            )
        }
    }
}
