package window.bars

import bu.t_2
import app.compat.w_2
import app.callbacks.g_2

object ScrimColors {

    /**
     * 30 % alpha black.
     */
    val scrimColor: Long = t_2.c(0f, 0f, 0f, 0.3f, g_2.c)

    /**
     * A function that places [scrimColor] on top of the given color.
     */
    internal val scrimTransform = object : (w_2) -> w_2 {
        override fun invoke(color: w_2): w_2 {
            val newColor = t_2.g(scrimColor, color.a)

            // Wraps the raw result back into w_2 to match the function type.
            return w_2.a(newColor)
        }
    }
}
