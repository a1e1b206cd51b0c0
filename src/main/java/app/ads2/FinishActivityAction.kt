package app.ads2

import interstitial.OnCompleteListener

/**
 * Closes the host activity once the interstitial flow reports completion.
 */
internal class FinishActivityAction(private val host: ActivityHost) : OnCompleteListener {
    override fun onComplete() {
        host.activity.finish()
    }
}
