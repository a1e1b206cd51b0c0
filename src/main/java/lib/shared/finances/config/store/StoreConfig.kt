package lib.shared.finances.config.store

/** The partner app the home offers on leaving. */
object StoreConfig {
    private const val PARTNER_PACKAGE_NAME = "com.example.partner"

    fun partnerPackageName(): String = PARTNER_PACKAGE_NAME
}
