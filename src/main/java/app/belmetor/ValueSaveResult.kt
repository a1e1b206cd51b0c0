/*
 * Value save outcomes: empty, a current value string, or an error holding its exception.
 */
package app.belmetor

sealed interface ValueSaveResult {
    object ValueSaveResultEmpty : ValueSaveResult
    data class ShowCurrentValue(val value: String) : ValueSaveResult
    data class Error(val exception: Exception) :
        ValueSaveResult
}
