/*
 * Wraps an Activity for the ad flow: premium status comes from PremiumChecker, and showGoals shows
 * the "goals" interstitial, after which FinishActivityAction finishes this activity, first opening
 * MainActivity when the intent asked.
 */
package app.ads2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lanvato.fiftytwoweeks.util.PartnerAppLauncher
import ads.interstitial.InterstitialManager
import premium.check.PremiumChecker

class ActivityHost(val activity: Activity) {

    fun isPremium() = PremiumChecker.hasPremium(activity)

    fun showGoals() {
        val completeListener = FinishActivityAction(this)
        InterstitialManager("goals", activity).showInterstitial2(activity, completeListener)
    }

    /** Opens the install page of the partner finances app. */
    fun createLanvatoIntent() = Intent(Intent.ACTION_VIEW, Uri.parse(PartnerAppLauncher.INSTALL_URL))
}
