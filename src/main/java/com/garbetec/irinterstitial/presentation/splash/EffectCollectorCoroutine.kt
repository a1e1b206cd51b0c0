package com.garbetec.irinterstitial.presentation.splash

import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun SplashActivity.effectCollectorCoroutine(
    effect: SplashEffect.RedirectToDeepLinkEffect
) {

    // The block starts whenever the activity reaches RESUMED and is cancelled when it drops below,
    // but the deep link is opened only once and the finish delay is not cancelled.
    var redirected = false
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (redirected) return@repeatOnLifecycle
        redirected = true
        val data: Uri = effect.deepLink
        val intent = Intent(
            Intent.ACTION_VIEW,
            data,
        )
        TaskStackBuilder.create(this@effectCollectorCoroutine).run {
            addNextIntentWithParentStack(intent)
            startActivities()
        }
        withContext(NonCancellable) {
            this@effectCollectorCoroutine.finishAfterDelay(animationDelay = effect.animationDelay)
        }
    }
}
