/*
 * Shows a view, or removes it from the layout so it takes no space.
 */
package lib.shared.core.android.extensions

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
