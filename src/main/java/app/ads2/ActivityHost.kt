package app.ads2

import android.app.Activity
import ads.interstitial.InterstitialManager
import premium.check.PremiumChecker

internal class ActivityHost(val activity: Activity) {

    fun isPremium() = PremiumChecker.hasPremium(activity)

    /**
     * Shows the "goals" interstitial; the activity finishes after it completes.
     */
    fun showGoals() {
        val completeListener = FinishActivityAction(this)
        InterstitialManager("goals", activity).showInterstitial2(activity, completeListener)
    }
}
