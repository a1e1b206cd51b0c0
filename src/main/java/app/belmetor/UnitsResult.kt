/*
 * Units load states: loading, empty, or an error holding its exception.
 */
package app.belmetor

sealed interface UnitsResult {
    object UnitsResultLoading : UnitsResult
    object UnitsResultEmpty : UnitsResult
    data class Error(val exception: Exception) : UnitsResult
}
