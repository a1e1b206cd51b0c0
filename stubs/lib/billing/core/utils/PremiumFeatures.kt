// Stands in for the in-house billing library's premium check (lib.billing.core), which no registry serves.
package lib.billing.core.utils

import android.content.Context
import premium.check.PremiumChecker

/** Whether the purchase that removes ads is owned, as last stored. */
fun isHavePremiumFeatures(context: Context): Boolean = PremiumChecker.hasPremium(context)
