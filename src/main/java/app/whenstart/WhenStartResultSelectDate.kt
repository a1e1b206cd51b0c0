/*
 * Pairs an adjusted Calendar with its formatted date text.
 */
package app.whenstart

import java.util.Calendar

data class WhenStartResultSelectDate(val calendar: Calendar, val dateFormatted: String)
