/*
 * Inputs for SplashViewModel.processEvent; the activity and its ad callbacks send three of them.
 */
package com.garbetec.irinterstitial.presentation.splash

sealed interface SplashEvent {
    object ScreenCreatedEvent : SplashEvent
    object BackPressedEvent : SplashEvent
    object UpdateDismissedEvent : SplashEvent
    object AdShownEvent : SplashEvent
}
