package com.lanvato.fiftytwoweeks.presentation.dialogs

/** Asks before the goal being created is dropped: the recommendation sheet in goal-cancelled mode. */
typealias BackConfirmationDialog = app.bottomsheet.RecommendationBottomSheet
