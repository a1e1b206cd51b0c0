package connection.ui

import android.view.View

/**
 * Shows and hides views without keeping their space.
 */
object DimenUtils {

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
