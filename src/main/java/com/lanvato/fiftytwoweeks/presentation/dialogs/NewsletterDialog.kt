package com.lanvato.fiftytwoweeks.presentation.dialogs

/** The newsletter offer: the recommendation sheet in newsletter mode. */
typealias NewsletterDialog = app.bottomsheet.RecommendationBottomSheet
