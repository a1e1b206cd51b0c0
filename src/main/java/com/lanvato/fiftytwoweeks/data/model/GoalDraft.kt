package com.lanvato.fiftytwoweeks.data.model

/**
 * A goal as the local database keeps it; values and dates are text, dates in the mask_date
 * pattern.
 */
class GoalDraft {
    var idGoal: Int = 0
    var nameGoal: String? = null
    var goal: String = "0"
    var valueStart: String = "0"
    var whenStart: String = ""
    var whenEnd: String = ""
    var active: Int = 1
}
