// Stands in for androidx.core.view.ViewCompat's background setter, obfuscated as viewcompat.ViewSupport.
package viewcompat

import android.graphics.drawable.Drawable
import android.view.View

object ViewSupport {
    object Backgrounds {
        @JvmStatic
        fun setBackground(view: View, background: Drawable?) {
            view.background = background
        }
    }
}
