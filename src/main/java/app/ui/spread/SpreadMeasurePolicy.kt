/*
 * Measure policy that passes the constraints p3, the layout direction, state and the children to
 * curveParams.f. The values read from the result by l_2.c and l_2.b go to p1.r0 with an empty map
 * and a SpreadLayoutBlock holding the same children.
 */
package app.ui.spread

import k0.e1_2
import l2.l_2
import p1.b0_2
import p1.x_2
import p1.y_2
import p1.z_2
import q2.n_2
import q2.w_2

class SpreadMeasurePolicy(
    private val measureState: e1_2<*>,
    private val curveParams: w_2,
    private val state: n_2,
    private val trigger: e1_2<*>
) : y_2 {

    override fun a(
        p1: b0_2,
        p2: List<x_2>,
        p3: Long
    ): z_2 {
        measureState.value
        val measured = curveParams.f(p3, p1.layoutDirection, this.state, p2)
        this.trigger.value
        val width = l_2.c(measured)
        return p1.r0(
            width,
            l_2.b(measured),
            emptyMap(),
            SpreadLayoutBlock(this.curveParams, p2)
        )
    }
}
