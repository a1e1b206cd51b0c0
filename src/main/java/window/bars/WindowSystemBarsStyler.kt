/*
 * Applies status and navigation bar colors to a Window and sets icon appearance through a q0_2
 * built from it. With a null window there is no controller and no color is set.
 */
package window.bars

import android.os.Build
import android.view.View
import android.view.Window
import bu.t_2
import app.compat.w_2
import r3.q0_2

class WindowSystemBarsStyler(val view: View, val window: Window?) :SystemBarsStyler{

    private val windowController = if (window != null) {
        q0_2(window)
    } else {
        null
    }

    override fun setStatusBarColor(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (w_2) -> w_2
    ) {
        val window = window

        windowController?.a?.d(darkIcons)
        // Without dark icons the color is used as is. With dark icons it is used as is only when
        // windowController.a.b() returns true; otherwise it goes through
        // transformColorForLightContent.
        window?.statusBarColor = t_2.p(
            when {
                !darkIcons -> color
                windowController != null && windowController.a.b() -> color
                else -> transformColorForLightContent(w_2.a(color)).a
            }
        )
    }

    override fun setNavigationBarColor(
        color: Long,
        darkIcons: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (w_2) -> w_2
    ) {
        val window = window

        windowController?.a?.c(darkIcons)
        // isNavigationBarContrastEnforced exists only from API 29 (Q), so on older versions
        // enforceContrast has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && window != null) {
            window.isNavigationBarContrastEnforced = enforceContrast
        }
        // Uses the same choice as the status bar, but gated by windowController.a.a().
        window?.navigationBarColor = t_2.p(
            when {
                !darkIcons -> color
                windowController != null && windowController.a.a() -> color
                else -> transformColorForLightContent(w_2.a(color)).a
            }
        )
    }
}
