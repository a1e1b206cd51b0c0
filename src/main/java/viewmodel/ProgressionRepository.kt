package viewmodel

import android.content.Context
import app.prefs3.GoalStore
import premium.check.PremiumChecker
import status.BannerStatus
import status.ToggleStatus

/**
 * The progression type in the wizard's draft: goal type 0 is progressive (the premium option),
 * 1 is constant (the paid option, unlocked by a rewarded ad), -1 none yet.
 */
class ProgressionRepository(private val context: Context, private val goalStore: GoalStore) {

    fun getToggleStatus(): ToggleStatus = when (goalStore.getGoalType()) {
        PROGRESSIVE -> ToggleStatus.Premium
        CONSTANT -> ToggleStatus.Paid
        else -> ToggleStatus.None
    }

    /** Premium users see no banner. */
    fun getBannerStatus(): BannerStatus =
        if (PremiumChecker.hasPremium(context)) BannerStatus.Hidden else BannerStatus.Visible

    fun saveReward() {
        goalStore.setUserRewarded(true)
    }

    fun saveGoalType(paid: Boolean, premium: Boolean) {
        when {
            paid -> goalStore.setGoalType(CONSTANT)
            premium -> goalStore.setGoalType(PROGRESSIVE)
        }
    }

    companion object {
        const val PROGRESSIVE = 0
        const val CONSTANT = 1
    }
}
