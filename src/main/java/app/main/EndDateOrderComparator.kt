/*
 * Same ordering as EndDateComparator: endDate ascending, with null values and a null goalFirebase
 * first.
 */
package app.main

import app.goal3.GoalDto

internal class EndDateOrderComparator : Comparator<GoalDto> {
    override fun compare(firstDto: GoalDto, secondDto: GoalDto): Int {
        return compareValues(
            firstDto.goalFirebase?.endDate,
            secondDto.goalFirebase?.endDate)
    }
}
