package app.notification

/**
 * The kind of push that opened the app, read from its extras.
 */
sealed interface NotificationKind {
    object NoneKind : NotificationKind
    object DeepLinkKind : NotificationKind
    object BrowserKind : NotificationKind
    object ProductKind : NotificationKind
    object CategoryKind : NotificationKind
    object OfferKind : NotificationKind
    object Link : NotificationKind
    object Performance : NotificationKind
    object Blog : NotificationKind
}
