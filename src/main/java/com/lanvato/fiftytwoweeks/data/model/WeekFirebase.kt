package com.lanvato.fiftytwoweeks.data.model

/** One week of a goal as Firestore keeps it; the local sync names it WeekFirebase. */
typealias WeekFirebase = app.goal3.WeekGoal
