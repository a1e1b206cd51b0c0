// Stands in for androidx.core.content.ContextCompat's colour look-up, obfuscated as contentcompat.ContextColors.
package contentcompat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

object ContextColors {
    @JvmStatic
    fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)
}
