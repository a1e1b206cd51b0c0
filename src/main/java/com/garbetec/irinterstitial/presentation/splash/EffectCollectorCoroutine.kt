package com.garbetec.irinterstitial.presentation.splash

import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SplashActivity.effectCollectorCoroutine(
    effect: SplashEffect.RedirectToDeepLinkEffect
) {

    // The block starts whenever the activity reaches RESUMED and is cancelled when it drops below,
    // including during the finish delay.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val data: Uri = effect.deepLink
        val intent = Intent(
            Intent.ACTION_VIEW,
            data,
        )
        TaskStackBuilder.create(this@effectCollectorCoroutine).run {
            addNextIntentWithParentStack(intent)
            startActivities()
        }
        this@effectCollectorCoroutine.finishAfterDelay(animationDelay = effect.animationDelay)
    }
}
