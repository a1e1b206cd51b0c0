package window.bars

import app.compat.w_2

/**
 * Abstraction for applying system bar (status/navigation) styling on a target surface.
 */
interface SystemBarsStyler {
    /**
     * Styles the status bar.
     */
    fun setStatusBarColor(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (w_2) -> w_2,
    )

    /**
     * Styles the navigation bar.
     */
    fun setNavigationBarColor(
        color: Long,
        darkIcons: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (w_2) -> w_2,
    )
}
