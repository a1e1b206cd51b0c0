package adconfig

/**
 * Common root of the per-format ad configs held by AdCacheManager.
 */
abstract class BaseAdConfig(val retries: Int) {

    /**
     * Drops every ad this config holds, loaded or not yet shown.
     */
    abstract fun release()

    /**
     * Drops the held ads that are too old to be shown.
     */
    abstract fun stop()
}
