// Stands in for androidx.viewbinding.ViewBindings.findChildViewById (viewbinding is not served),
// under the typed name the decompiled sheets call, with the id first.
package views

import android.view.View

object ViewLookup {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildView(id: Int, rootView: View): T? = ViewFinder.findChildView(id, rootView) as T?
}
