package com.garbetec.irinterstitial.presentation.splash

import android.app.Activity

/**
 * The splash answers RESULT_OK when it showed an ad, so the start screen can record it, and
 * RESULT_CANCELED otherwise.
 */
class SplashResultCodeMapper {
    fun map(isSuccess: Boolean): Int = if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED
}
