/*
 * Hands Koin the SdkConfig returned by a0_2.p(); neither the scope nor the parameters are read.
 */
package app.di3

import app.sdk.SdkConfig
import com.vungle.warren.utility.a0_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun UtilityProvider(
    scope: Scope,
    params: ParametersHolder,
): SdkConfig {
    return a0_2.p()
}
