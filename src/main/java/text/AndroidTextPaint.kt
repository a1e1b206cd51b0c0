/*
 * Keeps the last applied text decoration, shadow and draw style so that each setter skips work
 * when given null or a value equal to the current one. Changes are pushed to the Paint directly or
 * through the g_2 delegate. applyBrush hands a brush the delegate and an alpha, or clears the
 * brush when it is null.
 */
package text

import android.text.TextPaint
import a5.d_2 as a5d_2
import b1.c_2
import b1.d_2
import b1.g_2 as b1g_2
import bu.t_2
import app.compat.g_2
import app.compat.j1_2
import app.compat.k1_2
import app.compat.o1_2
import app.compat.r_2
import app.compat.w_2
import e1.h_2
import e1.i_2 as e1i_2
import i2.i_2

/**
 * [AndroidTextPaint] is a [TextPaint] that also applies a brush, a shadow, a text decoration and a
 * draw style, using [delegate] for the paint properties.
 */
class AndroidTextPaint(density: Float) : TextPaint(1) {

    /**
     * Flag 1 passed to TextPaint is Paint's anti-alias flag.
     */
    init {
        this.density = density
    }

    /**
     * Starts null, so the first non-null style always passes the inequality check in setDrawStyle.
     */
    @JvmField
    var drawStyle: a5d_2? = null

    @JvmField
    val delegate: g_2 = g_2(this)

    /**
     * Starts at k1_2.d and i_2.b, so the setters do nothing when first given those values.
     */
    @JvmField
    var shadow: k1_2 = k1_2.d
    @JvmField
    var textDecoration: i_2 = i_2.b

    fun setTextDecoration(newTextDecoration: i_2?) {
        if (newTextDecoration == null) return
        if (textDecoration != newTextDecoration) {
            this.textDecoration = newTextDecoration
            val linethrough = newTextDecoration.a
            // Bit 1 of the mask turns underline on and bit 2 turns strike-through on; for example,
            // 3 sets both and 2 sets only strike-through.
            isUnderlineText = linethrough or 1 == linethrough
            isStrikeThruText = linethrough or 2 == linethrough
        }
    }

    fun setShadow(newShadow: k1_2?) {
        if (newShadow == null) return
        if (shadow != newShadow) {
            shadow = newShadow

            // k1_2.d clears the layer. Any other shadow uses c as its blur, with 0 replaced by
            // Float.MIN_VALUE because Paint removes the shadow layer when the radius is 0.
            if (shadow == k1_2.d) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    if (shadow.c == 0.0f) Float.MIN_VALUE else shadow.c,
                    d_2.e(shadow.b),
                    d_2.f(shadow.b),
                    t_2.p(shadow.a)
                )
            }
        }
    }

    fun setDrawStyle(newDrawStyle: a5d_2?) {
        if (newDrawStyle == null) return
        if (drawStyle != newDrawStyle) {
            drawStyle = newDrawStyle
            // h_2.b selects style 0. An e1i_2 stroke selects style 1, copies its width, miter and
            // two further fields, and clears any path effect. Other styles are stored but change
            // nothing on the paint.
            if (drawStyle == h_2.b) {
                delegate.k(0)
            } else if (drawStyle is e1i_2) {
                val stroke = drawStyle as e1i_2
                delegate.k(1)
                delegate.a.setStrokeWidth(stroke.b)
                delegate.a.setStrokeMiter(stroke.c)
                delegate.j(stroke.e)
                delegate.i(stroke.d)
                delegate.a.setPathEffect(null)
            }
        }
    }

    fun applyBrush(brush: r_2?, size: Long, alpha: Float) {
        // Applies only to an o1_2 whose a differs from w_2.g, or to a j1_2 whose size differs from
        // b1g_2.c. A NaN alpha keeps the delegate's b() value; other alphas are clamped to 0..1,
        // so 1.4 becomes 1. A null brush is cleared, and any other brush changes nothing.
        if (brush is o1_2 && brush.a != w_2.g || brush is j1_2 && size != b1g_2.c) {
            brush.a(
                if (alpha.isNaN()) delegate.b() else c_2.y(alpha, 0f, 1f),
                size,
                delegate
            )
        } else if (brush == null) {
            delegate.h(null)
        }
    }
}
