package com.lanvato.fiftytwoweeks.data.model

/** One week of a goal as Firestore keeps it. */
typealias WeekGoal = app.goal3.WeekGoal
