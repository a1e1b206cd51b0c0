/*
 * Wraps a fixed splash effect in a no-argument lambda that returns it.
 */
package app.ui.listeners

import com.garbetec.irinterstitial.presentation.splash.SplashEffect
import kotlin.jvm.internal.Lambda

internal class SplashStateSupplier(val state: SplashEffect) : Lambda<SplashEffect>(0),
    () -> SplashEffect {
    override fun invoke(): SplashEffect = state
}
