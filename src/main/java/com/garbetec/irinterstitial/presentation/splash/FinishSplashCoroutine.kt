/*
 * Closes the splash through finishAfterDelay, using the effect's animation delay.
 */
package com.garbetec.irinterstitial.presentation.splash

internal suspend fun SplashActivity.finishSplashCoroutine(
    effect: SplashEffect.FinishSplashEffect,
) {
    this.finishAfterDelay(
        animationDelay = effect.animationDelay,
    )
}
