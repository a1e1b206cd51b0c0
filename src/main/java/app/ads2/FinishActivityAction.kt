package app.ads2

import ads.interstitial.OnCompleteListener2

/**
 * Closes the host activity once the interstitial flow reports completion.
 */
internal class FinishActivityAction(private val host: ActivityHost) : OnCompleteListener2 {
    override fun onComplete() {
        host.activity.finish()
    }
}
