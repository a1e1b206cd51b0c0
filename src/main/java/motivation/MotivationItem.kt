package motivation

/**
 * One reason to turn notifications on: its icon and its text.
 */
data class MotivationItem(
    val icon: Int,
    val text: String,
)
