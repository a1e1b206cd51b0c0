/*
 * Text span that sets the paint style from drawStyle. h_2.b gives FILL; an i_2 gives STROKE with
 * its width, miter, join and cap, and clears any path effect. Any other draw style, or a null
 * paint, leaves the paint unchanged.
 */
package text.span

import a5.d_2
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.compat.p1_2
import app.compat.q1_2
import e1.h_2
import e1.i_2

internal class StrokeSpan(val drawStyle: d_2) :
    CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint != null) {
            if (drawStyle == h_2.b) {
                textPaint.style = Paint.Style.FILL
            } else if (drawStyle is i_2) {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeWidth = drawStyle.b
                textPaint.strokeMiter = drawStyle.c
                val join = drawStyle.e
                // Checked in order with q1_2.a against 0, 1 and 2, giving MITER, ROUND and BEVEL;
                // when none holds, the join falls back to MITER.
                textPaint.strokeJoin = when {
                    q1_2.a(join, 0) -> Paint.Join.MITER
                    q1_2.a(join, 1) -> Paint.Join.ROUND
                    q1_2.a(join, 2) -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                val cap = drawStyle.d
                // Checked with p1_2.a against 0, 1 and 2, giving BUTT, ROUND and SQUARE; when none
                // holds, the cap falls back to BUTT.
                textPaint.strokeCap = when {
                    p1_2.a(cap, 0) -> Paint.Cap.BUTT
                    p1_2.a(cap, 1) -> Paint.Cap.ROUND
                    p1_2.a(cap, 2) -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                textPaint.pathEffect = null
            }
        }
    }
}
