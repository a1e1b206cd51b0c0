/*
 * Declares a ThemeRepository implementation built from an Android Context and a DeviceInfoSource.
 */
package app.di

import android.content.Context
import app.di2.DeviceInfoSource
import app.theme.ThemeRepository

class AppDependencies(
    private val context: Context,
    private val networkService: DeviceInfoSource
) : ThemeRepository
