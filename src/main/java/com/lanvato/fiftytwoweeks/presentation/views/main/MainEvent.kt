package com.lanvato.fiftytwoweeks.presentation.views.main

import app.main.EnableNotificationEvent

sealed interface MainEvent {
    /** The permission check found notifications off and may ask again. */
    object Refresh : MainEvent

    /** An answer of the enable-notifications prompt other than its positive button. */
    data class FromEnableNotificationsEvent(val event: EnableNotificationEvent) : MainEvent
}
