package com.lanvato.fiftytwoweeks.features.goals

/** The home's goal list. */
typealias GoalsFragment = app.main.MainFragment
