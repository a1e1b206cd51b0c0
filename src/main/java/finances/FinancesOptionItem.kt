/*
 * Describes the entries of a finances options menu, each identified by a string id and carrying an
 * icon, a title and an optional ad flag drawable. The companion object holds nine fixed entries,
 * and values() returns them in a fixed order.
 */
package finances

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvato.fiftytwoweeks.R
import java.io.Serializable

/**
 * As a data class, equality compares all four fields, not just id.
 */
data class FinancesOptionItem(
    val id: String,
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val titleRes: Int,
    @param:DrawableRes val adFlagRes: Int? = null,
) : Serializable {
    companion object {
        val LANVATO = FinancesOptionItem("LANVATO", R.drawable.ic_lanvato_big, R.string.check_out_lanvato, R.drawable.ic_ad_flag)
        val REMOVE_ADS = FinancesOptionItem("REMOVE_ADS", R.drawable.ic_finances_premium, R.string.finances_remove_ads)
        val MY_ACCOUNT = FinancesOptionItem("MY_ACCOUNT", R.drawable.ic_finances_user, R.string.finances_my_account)
        val ABOUT_NOTIFICATIONS =
            FinancesOptionItem("ABOUT_NOTIFICATIONS", R.drawable.ic_finances_bell, R.string.finances_about_notifications)
        val SHARE = FinancesOptionItem("SHARE", R.drawable.ic_finances_share, R.string.finances_share)
        val FOLLOW_US = FinancesOptionItem("FOLLOW_US", R.drawable.ic_finances_instagram, R.string.finances_follow_us)
        val RATE_US = FinancesOptionItem("RATE_US", R.drawable.ic_finances_rate, R.string.finances_rate_us)
        val PRIVACY_POLICY =
            FinancesOptionItem(
                "PRIVACY_POLICY",
                R.drawable.ic_shield_privacy,
                R.string.finances_security_and_privacy,
            )
        val SIGN_OUT =
            FinancesOptionItem("SIGN_OUT", R.drawable.ic_finances_sign_out, R.string.finances_sign_out)

        /**
         * Builds a new array on every call; a constant added to the companion is absent from it
         * unless it is also listed here.
         */
        fun values(): Array<FinancesOptionItem> {
            return arrayOf(
                LANVATO,
                REMOVE_ADS,
                MY_ACCOUNT,
                ABOUT_NOTIFICATIONS,
                SHARE,
                FOLLOW_US,
                RATE_US,
                PRIVACY_POLICY,
                SIGN_OUT,
            )
        }
    }
}
