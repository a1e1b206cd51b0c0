// Stands in for an obfuscated helper class the decompiled code calls: z(id, view) is
// androidx.viewbinding.ViewBindings.findChildViewById (viewbinding is not served).
package zf

import android.view.View
import views.ViewFinder

object b_2 {
    @JvmStatic
    fun z(id: Int, rootView: View): View? = ViewFinder.findChildView(id, rootView)
}
