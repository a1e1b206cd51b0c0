package com.lanvato.fiftytwoweeks.presentation.views.main

import androidx.lifecycle.viewModelScope
import app.main.MainState
import app.mvi.BaseViewModel
import app.mvi.UiEffect
import com.lanvato.fiftytwoweeks.domain.notifications.usecase.NotificationsFeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notifications.flows.PermissionRequester

/**
 * The home's goal list state: it opens with the enable-notifications prompt's state, whose
 * requester the list asks at once. The prompt shows once that check reports back, while the app's
 * notifications are off; any answer but the positive one closes it.
 */
class MainViewModel(
    private val featureFlags: NotificationsFeatureFlags,
    private val notificationService: PermissionRequester?
) : BaseViewModel<MainEvent, MainState, UiEffect>() {

    // The base class asks for this before the requester is set; init puts it in.
    override fun createInitialState(): MainState = MainState.EnableNotificationState()

    /** Whether the permission check has reported back. */
    private var checked = false

    init {
        stateFlow.value = MainState.EnableNotificationState(notificationService)
        // Hidden from the next turn on unless the check has reported back by then; a check that
        // never does (notifications on, or asked often enough) leaves it hidden.
        viewModelScope.launch(Dispatchers.Main) {
            if (!checked) stateFlow.value = MainState.Loading
        }
    }

    fun onEvent(event: MainEvent) {
        viewModelScope.launch { processEvent(event) }
    }

    override suspend fun processEvent(event: MainEvent) {
        when (event) {
            MainEvent.Refresh -> {
                checked = true
                stateFlow.value =
                    if (featureFlags.isEnabled()) MainState.EnableNotificationState(notificationService) else MainState.Loading
            }

            is MainEvent.FromEnableNotificationsEvent -> stateFlow.value = MainState.Loading
        }
    }
}
