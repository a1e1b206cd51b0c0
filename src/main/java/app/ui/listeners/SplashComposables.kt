/*
 * Exposes SplashContentLambda as a shared, untracked composable lambda instance for the splash
 * screen.
 */
package app.ui.listeners

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SplashComposables {

    @JvmField
    val splashComposable: ComposableLambda = composableLambdaInstance(423078372, false, SplashContentLambda)

}
