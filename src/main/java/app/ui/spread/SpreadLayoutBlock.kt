/*
 * Hands the placement receiver and the measurables captured during measuring to curveParams.e.
 */
package app.ui.spread

import p1.l0_2
import p1.x_2
import q2.w_2

class SpreadLayoutBlock(
    private val curveParams: w_2,
    private val measurables: List<x_2>
) : (l0_2.a_2) -> Unit {

    override fun invoke(p1: l0_2.a_2) {
        this.curveParams.e(p1, this.measurables)
    }
}
