package com.lanvato.fiftytwoweeks.data.model

/** What failed while a goal was uploaded. */
typealias ErrorLog = app.goal3.GoalLogEntry
