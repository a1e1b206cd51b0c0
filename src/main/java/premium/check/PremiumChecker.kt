package premium.check

import android.content.Context

/**
 * Whether the user owns the purchase that removes ads, as the purchase service last stored it.
 * Nothing is premium until a purchase is recorded.
 */
object PremiumChecker {
    private const val PREFS_NAME = "irads_purchases"
    private const val KEY_HAS_PREMIUM = "has_premium"

    @JvmStatic
    fun hasPremium(context: Context): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_HAS_PREMIUM, false)

    @JvmStatic
    fun savePremium(context: Context, hasPremium: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_HAS_PREMIUM, hasPremium)
            .apply()
    }
}
