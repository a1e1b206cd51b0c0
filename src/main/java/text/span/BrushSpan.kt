/*
 * Text span that sets paint alpha from a clamped fraction and applies a shader from brush. The
 * shader is cached against size, and no shader is set while size equals g_2.c.
 */
package text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import b1.g_2
import app.compat.j1_2
import kotlin.math.roundToInt

internal class BrushSpan(val brush: j1_2, alpha: Float) :
    CharacterStyle(), UpdateAppearance {

    val alpha: Float = alpha

    var size = g_2.c
    var shaderCache: Pair<g_2, Shader>? = null

    override fun updateDrawState(textPaint: TextPaint) {
        if (!alpha.isNaN()) {
            // NaN leaves alpha untouched; 0.5 gives 127.5, which rounds to 128, and 1.4 is clamped
            // to 1, giving 255.
            textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }

        val localSize = size
        if (localSize == g_2.c) return

        val cache = shaderCache
        val shader = if (cache != null && g_2.b(cache.first.a, localSize)) {
            cache.second
        } else {
            brush.b()
        }
        textPaint.shader = shader
        shaderCache = g_2.a(size) to shader
    }
}
