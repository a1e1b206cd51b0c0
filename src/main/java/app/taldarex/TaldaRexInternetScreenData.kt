/*
 * Describes the no-internet screen: an image resource, texts for the title, description and two
 * buttons, a status-bar flag, and connectivity callbacks that default to shared no-op instances.
 */
package app.taldarex

data class TaldaRexInternetScreenData(
    val imageRes:
        Int = 0,
    val title:
        String = "",
    val description:
        String = "",
    val tryAgainCtaText:
        String = "",
    val leaveCtaText:
        String = "",
    val shouldChangeStatusBarColor:
        Boolean = true,
    val onNotConnectedToInternetCallback: () -> Unit = NotConnectedCallback.instance,
    val onConnectedToInternetCallback
        : () -> Unit =
        ConnectedCallback.instance,
)
