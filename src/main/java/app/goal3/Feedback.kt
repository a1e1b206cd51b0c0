/*
 * Serializable rating with commentary; rate starts at INVALID (0), with NEGATIVE 1 and POSITIVE 5.
 */
package app.goal3

import java.io.Serializable

data class Feedback(
  var commentary: String = "",
  var rate: Int = INVALID
): Serializable {
  companion object {
    const val INVALID = 0
    const val NEGATIVE = 1
    const val POSITIVE = 5
  }
}
