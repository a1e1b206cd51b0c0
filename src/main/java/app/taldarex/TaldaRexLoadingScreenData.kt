/*
 * Configures the loading screen: callbacks defaulting to shared no-op instances, an empty
 * placeholder as the ad kind, and composable content that draws nothing by default.
 */
package app.taldarex

import androidx.compose.runtime.Composable
import app.marker.Placeholder

data class TaldaRexLoadingScreenData(
    val onFetchRequest: () -> Unit = FetchRequestCallback.instance,
    val adKind: Placeholder = Placeholder.EmptyPlaceholder,
    val onAdError: () -> Unit = AdErrorCallback.instance,
    val onUnexpectedError: () -> Unit = UnexpectedErrorCallback.instance,
    val onFlowCompleted: () -> Unit = FlowCompletedCallback.instance,
    val content:
        @Composable (() -> Unit)
        = {},
)
