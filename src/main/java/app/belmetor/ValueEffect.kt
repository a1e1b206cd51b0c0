/*
 * Value screen effects: empty, a current value string, or an error.
 */
package app.belmetor

sealed interface ValueEffect {
    object ValueEffectEmpty : ValueEffect
    data class ShowCurrentValue(val value: String) : ValueEffect
    data class Error(val exception: Exception) :
        ValueEffect
}
