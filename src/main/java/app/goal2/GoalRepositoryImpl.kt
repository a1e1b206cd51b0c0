/*
 * Reads, checks, formats and stores one goal amount, kept as a string in GoalStore, with
 * NumberFormatter doing all parsing and formatting. saveGoal writes the parsed Double's toString,
 * and getGoal and getValue read that same string back, cleaned with cleanText or trimmed with
 * trimText. Blank input yields Empty or Invalid in every method except saveGoal, which throws, so
 * callers should run validateGoal first.
 */
package app.goal2

import app.format.NumberFormatter
import app.prefs3.GoalStore
import app.goal3.GoalRecurrenceType
import java.security.InvalidParameterException

class GoalRepositoryImpl(
    val preferencesRepository: GoalStore,
    val valueRepository: NumberFormatter
) : GoalRepository {

    override fun getGoal(): GoalState {
        val goal = preferencesRepository.getValueToSave()
        return if (goal.isEmpty()) {
            GoalState.Empty
        } else {
            GoalState.Success(valueRepository.cleanText(goal))
        }
    }

    override fun formatGoal(
        value: String?,
        yearly: Boolean,
        goalRecurrenceType: GoalRecurrenceType
    ): GarroVelResult {
        return if (value.isNullOrBlank()) {
            GarroVelResult.Empty
        } else {
            val valueConverted = valueRepository.parseDouble(value)
            // Only the yearly branch uses the recurrence type; formatShort ignores it.
            val formattedValue = if (yearly) {
                valueRepository.formatFixed(valueConverted, goalRecurrenceType.yearlyIterations)
            } else {
                valueRepository.formatShort(valueConverted)
            }
            GarroVelResult.Success(formattedValue)
        }
    }

    /**
     * Checks blankness only, so text such as "abc" passes as Valid.
     */
    override fun validateGoal(value: String?): ValidationResult {
        return if (value.isNullOrBlank()) {
            ValidationResult.Invalid
        } else {
            ValidationResult.Valid
        }
    }

    /**
     * Throws InvalidParameterException on null or blank text; otherwise a parsed 0.0, NaN or
     * infinity returns Invalid without writing, and any other number is stored via
     * Double.toString, so 12.5 is saved as "12.5".
     */
    override fun saveGoal(value: String?): SaveResult {
        if (value.isNullOrBlank()) {
            throw InvalidParameterException()
        }

        val valueConverted = valueRepository.parseDouble(value)
        return if (valueConverted == 0.0 || valueConverted.isNaN() || valueConverted.isInfinite()) {
            SaveResult.Invalid
        } else {
            preferencesRepository.setValueToSave(valueConverted.toString())
            SaveResult.Saved
        }
    }

    override fun formatGoalTarget(
        value: String?,
        yearly: Boolean,
        goalRecurrenceType: GoalRecurrenceType
    ): GoalTargetResult {
        return if (value.isNullOrBlank()) {
            GoalTargetResult.Empty
        } else {
            val valueConverted = valueRepository.parseDouble(value)
            // Both branches pass yearlyIterations; yearly selects formatWithDigits, otherwise
            // formatPrecise.
            val formattedValue = if (yearly) {
                valueRepository.formatWithDigits(valueConverted, goalRecurrenceType.yearlyIterations)
            } else {
                valueRepository.formatPrecise(valueConverted, goalRecurrenceType.yearlyIterations)
            }
            GoalTargetResult.Success(formattedValue)
        }
    }

    override fun getValue(): ValueResult {
        val value = preferencesRepository.getValueToSave()
        return if (value.isEmpty()) {
            ValueResult.Empty
        } else {
            ValueResult.Success(valueRepository.trimText(value))
        }
    }
}
