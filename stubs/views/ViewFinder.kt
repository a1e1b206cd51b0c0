// Stands in for androidx.viewbinding.ViewBindings.findChildViewById (viewbinding is not served),
// under the name the decompiled bindings call, with the id first.
package views

import android.view.View
import android.view.ViewGroup

object ViewFinder {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
