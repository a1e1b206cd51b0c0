// Stands in for the obfuscated name of androidx.core.content.ContextCompat under which the sign-up screen
// reads its colours.
package resources

import android.content.Context
import androidx.core.content.ContextCompat

object DrawableLoader {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
