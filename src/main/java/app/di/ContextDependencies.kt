/*
 * Declares a ThemeSource implementation that keeps only an Android Context.
 */
package app.di

import android.content.Context
import app.theme.ThemeSource

class ContextDependencies(
    private val context: Context
) : ThemeSource
