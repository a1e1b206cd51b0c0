package theme

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Colours the app's theme gives by attribute.
 */
object ThemeColors {

    /**
     * The colour the context's theme sets for attr, whether given as a colour or as a colour
     * resource.
     */
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
