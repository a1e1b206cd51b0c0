package utils

import android.content.res.Resources

object DimenUtils {

    /** Density-independent pixels in pixels of this display: 5 on a density of 2.0 gives 10. */
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
