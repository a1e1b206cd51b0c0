/*
 * Implements ControllerRepository around a ThemeSource; the class declares no body.
 */
package app.data

import app.theme.ThemeSource

class DataRepositoryImpl(
    val repository: ThemeSource
) : ControllerRepository
