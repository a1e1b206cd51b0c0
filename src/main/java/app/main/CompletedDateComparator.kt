/*
 * Orders goals by goalCompleted descending; compareValues puts nulls, including a missing
 * goalFirebase, last.
 */
package app.main

import app.goal3.GoalDto

internal class CompletedDateComparator : Comparator<GoalDto> {
    override fun compare(firstDto: GoalDto, secondDto: GoalDto): Int {
        return compareValues(
            secondDto.goalFirebase?.goalCompleted,
            firstDto.goalFirebase?.goalCompleted
        )
    }
}
