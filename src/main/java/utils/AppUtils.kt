/*
 * Static helpers callable from Java. The two drawable lookups both end in
 * ContextCompat.getDrawable, and openUrl starts a VIEW intent without failing when no app handles
 * it.
 */
package utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat

object AppUtils {

    @JvmStatic
    fun getDrawableCompat(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /**
     * Gives the same result as getDrawableCompat, to which it only delegates.
     */
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = getDrawableCompat(context, id)

    /** Opens the address in a browser; nothing happens when no app takes it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // When no app takes the intent, the exception is printed and the call returns
            // normally.
            e.printStackTrace()
        }
    }
}
