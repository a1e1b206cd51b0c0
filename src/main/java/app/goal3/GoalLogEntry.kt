/*
 * Plain record of a user and goal id, the goal's name and value, an exception text, a message and
 * a date; every field is nullable and starts as null.
 */
package app.goal3

import java.util.Date

class GoalLogEntry(
    var userId: String? = null,
    var goalId: String? = null,
    var goalName: String? = null,
    var goalValue: String? = null,
    var exception: String? =  null,
    var message: String? = null,
    var date: Date? = null
): Entity() {}
