// Stands in for Firebase's Timestamp under the name the goal models use.
package calendar

typealias GoalDate = com.google.firebase.Timestamp
