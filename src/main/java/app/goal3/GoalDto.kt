/*
 * Pairs a view type with an optional goal; toString prints the name GoalDTO.
 */
package app.goal3

data class GoalDto(
  val viewType: Int,
  val goalFirebase: GoalFirebase? = null
) {
  override fun toString(): String {
    return "GoalDTO(viewType=$viewType, goalFirebase=$goalFirebase)"
  }
}
