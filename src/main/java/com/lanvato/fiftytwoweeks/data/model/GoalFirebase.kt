package com.lanvato.fiftytwoweeks.data.model

/** A goal as Firestore keeps it. */
typealias GoalFirebase = app.goal3.GoalFirebase
