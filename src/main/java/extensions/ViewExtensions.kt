package extensions

import android.content.res.Resources
import android.view.View

fun View.hide() {
    visibility = View.GONE
}

/** This many dp, in pixels of the screen. */
fun Int.toDb(): Float = this * Resources.getSystem().displayMetrics.density
