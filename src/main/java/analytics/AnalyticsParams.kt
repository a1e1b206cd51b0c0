package analytics

/**
 * Lifetime of a loaded ad.
 */
object AnalyticsParams {

    /**
     * A loaded ad is served for four hours; after that it is dropped and loaded again.
     */
    const val AD_LIFETIME_MILLIS: Long = 4 * 60 * 60 * 1000L

    fun isExpired(loadedAtMillis: Long): Boolean =
        System.currentTimeMillis() - loadedAtMillis > AD_LIFETIME_MILLIS
}
