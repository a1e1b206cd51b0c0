/*
 * Sealed marker type whose only case is an empty object.
 */
package app.marker

sealed interface Placeholder {
    object EmptyPlaceholder : Placeholder
}
