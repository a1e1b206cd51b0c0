package viewmodel

import app.goal.model.GoalResult

/** A goal name must have some text besides blanks. */
class GoalNameValidator {
    fun validate(value: String?): GoalResult =
        if (value.isNullOrBlank()) GoalResult.GoalResultError("empty goal name") else GoalResult.Success
}
