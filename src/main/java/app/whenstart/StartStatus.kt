/*
 * Whether a date string yields a date: present or absent.
 */
package app.whenstart

sealed interface StartStatus {
    object Present : StartStatus
    object Absent : StartStatus
}
