package app.main

import app.goal3.GoalDto

/**
 * Orders goal rows by ascending viewType, so active goals (1) precede finished ones (4).
 */
internal class ViewTypeComparator : Comparator<GoalDto> {
    override fun compare(firstDto: GoalDto, secondDto: GoalDto): Int {
        return compareValues(firstDto.viewType, secondDto.viewType)
    }
}
