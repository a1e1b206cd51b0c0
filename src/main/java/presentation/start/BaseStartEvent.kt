/*
 * Declares the events the start screen sends to BaseStartViewModel, which handles each one in its
 * own coroutine.
 */
package presentation.start

sealed interface BaseStartEvent {
    /**
     * BaseStartViewModel stores two of these fields in State and passes the other six to
     * interactor.resolveNavigation under different parameter names.
     */
    data class OnStartScreenShown(
        val wasOpenedByACloudMessageNotification: Boolean,
        val ixtevikLinkNotificationUrl: String?,
        val ixtevikAppNotificationUrl: String?,
        val lanvatoBlogNotificationUrl: String?,
        val lanvatoPerformanceNotificationUrl: String?,
        val ixtevikTopicDeepLink: String?,
        val shouldCheckInternetConnection: Boolean,
        val pushPayload: Map<String, String>?,
    ) : BaseStartEvent

    object SplashScreenShown : BaseStartEvent

    object StartScreenRestart : BaseStartEvent

    data class CheckActivityResult(val rc: Int, val result: Int) : BaseStartEvent
}
