package com.lanvato.fiftytwoweeks.presentation.views.main

import app.main.MainState
import app.mvi.BaseViewModel
import app.mvi.UiEffect
import com.lanvato.fiftytwoweeks.domain.notifications.usecase.NotificationsFeatureFlags
import extensions.viewModelScope
import kotlinx.coroutines.launch

/**
 * The home's goal list state: the enable-notifications prompt shows while the app's notifications
 * are off and the remote flag allows it; any answer but the positive one closes it.
 */
class MainViewModel(
    private val featureFlags: NotificationsFeatureFlags
) : BaseViewModel<MainEvent, MainState, UiEffect>() {

    override fun createInitialState(): MainState = MainState.Loading

    fun onEvent(event: MainEvent) {
        viewModelScope.launch { processEvent(event) }
    }

    override suspend fun processEvent(event: MainEvent) {
        when (event) {
            MainEvent.Refresh -> stateFlow.value =
                if (featureFlags.isEnabled()) MainState.EnableNotificationState() else MainState.Loading

            is MainEvent.FromEnableNotificationsEvent -> stateFlow.value = MainState.Loading
        }
    }
}
