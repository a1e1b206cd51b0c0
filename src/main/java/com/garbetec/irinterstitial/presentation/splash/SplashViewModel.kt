/*
 * Runs the splash screen's decision flow. UI events enter through processEvent. Each is handled in
 * a coroutine on viewModelScope that calls the interactor and turns its result into a one-off
 * effect via sendEffect. On screen creation the interactor is prepared and an in-app update is
 * checked. Only when no update is needed are ads loaded, which yields one effect: show an app-open
 * ad, show an interstitial, finish, or redirect to a push link. The only state is whether an ad
 * has been shown.
 */
package com.garbetec.irinterstitial.presentation.splash

import androidx.lifecycle.viewModelScope
import app.mvi2.MviViewModel
import app.splash2.AppUpdateAction
import app.splash2.SplashAdResult
import app.splash2.SplashDestination
import app.splash2.SplashInteractor
import app.ui.listeners.SplashState
import kotlinx.coroutines.launch

class SplashViewModel(
    private val interactor: SplashInteractor
) : MviViewModel<SplashState, SplashEffect, SplashEvent>() {
    /**
     * hasShowedAds starts false and is set to true only when AdShownEvent arrives.
     */
    override fun createInitialState() = SplashState(hasShowedAds = false)

    val resultCodeMapper = SplashResultCodeMapper()

    override fun processEvent(event: SplashEvent) {
        viewModelScope.launch {
            when (event) {
                SplashEvent.ScreenCreatedEvent -> {
                    // This body runs in its own child coroutine, so interactor.prepare() always
                    // completes before the update check starts.
                    viewModelScope.launch {
                        interactor.prepare()

                        when (val updateResult = interactor.checkInAppUpdate()) {
                            is AppUpdateAction.StartImmediateUpdate -> {
                                sendEffect { SplashEffect.StartImmediateUpdateEffect(updateResult.appUpdateInfo) }
                            }

                            AppUpdateAction.NoUpdate -> {
                                // Ads are loaded only on the NoUpdate branch. When an immediate
                                // update is started, this handler emits the update effect and
                                // loads no ads.
                                tryLoadAdsIfNeeds()
                            }
                        }
                    }
                }

                SplashEvent.AdShownEvent -> {
                    // State is marked before the suspending onAdShown call, so hasShowedAds is
                    // already true while the interactor works out where to go.
                    reduceState { copy(hasShowedAds = true) }

                    viewModelScope.launch {
                        val redirectDestination = interactor.onAdShown()

                        // Every destination's finishDelay becomes the effect's delay. For the two
                        // redirects it is passed as animationDelay.
                        val effect = when (redirectDestination) {
                            is SplashDestination.FinishSplash -> {
                                SplashEffect.FinishSplashEffect(redirectDestination.finishDelay)
                            }

                            is SplashDestination.RedirectToPushLinkAndFinishSplash -> {
                                SplashEffect.RedirectToPushLinkEffect(
                                    animationDelay = redirectDestination.finishDelay,
                                    notificationKind = redirectDestination.notificationKind,
                                    pushLink = redirectDestination.link
                                )
                            }

                            is SplashDestination.RedirectToDeepLinkAndFinishSplash -> {
                                SplashEffect.RedirectToDeepLinkEffect(
                                    deepLink = redirectDestination.deepLink,
                                    animationDelay = redirectDestination.finishDelay
                                )
                            }
                        }

                        sendEffect { effect }
                    }
                }

                SplashEvent.BackPressedEvent -> {
                    // A back press emits IdleEffect and does not finish the splash.
                    sendEffect { SplashEffect.IdleEffect }
                }

                SplashEvent.UpdateDismissedEvent -> {
                    // Re-checks for an update after the user dismisses one. The else branch drops
                    // NoUpdate, so ads are not loaded from here.
                    when (val updateResult = interactor.checkInAppUpdate()) {
                        is AppUpdateAction.StartImmediateUpdate -> {
                            sendEffect { SplashEffect.StartImmediateUpdateEffect(updateResult.appUpdateInfo) }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Maps each SplashAdResult case to exactly one effect, so each call sends one effect.
     */
    private suspend fun tryLoadAdsIfNeeds() {
        val splashAdResult = interactor.tryToLoadAds()

        val effect = when (splashAdResult) {
            is SplashAdResult.ShouldShowAppOpen -> {
                SplashEffect.ShowAppOpenEffect(splashAdResult.ad)
            }

            is SplashAdResult.FinishSplash -> {
                SplashEffect.FinishSplashEffect(splashAdResult.finishDelay)
            }

            is SplashAdResult.ShouldShowInterstitial -> {
                SplashEffect.ShowInterstitialEffect(splashAdResult.ad)
            }

            is SplashAdResult.RedirectToPushLinkAndFinishSplash -> {
                SplashEffect.RedirectToPushLinkEffect(
                    animationDelay = splashAdResult.finishDelay,
                    notificationKind = splashAdResult.notificationKind,
                    pushLink = splashAdResult.link
                )
            }
        }

        sendEffect { effect }
    }
}
