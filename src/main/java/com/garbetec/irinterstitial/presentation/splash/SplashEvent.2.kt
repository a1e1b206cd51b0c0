package com.garbetec.irinterstitial.presentation.splash

/**
 * Screen inputs, each handled by SplashViewModel.processEvent.
 */
sealed class SplashEvent {
    object ScreenCreatedEvent : SplashEvent()
    object UpdateDismissedEvent : SplashEvent()
    object AdShownEvent : SplashEvent()
    object BackPressedEvent: SplashEvent()
}
