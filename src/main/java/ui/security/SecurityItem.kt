/*
 * Holds one security row: a drawable resource id and its text.
 */
package ui.security

import androidx.annotation.DrawableRes

data class SecurityItem(@DrawableRes val icon: Int, val text: String)
