/*
 * Passes the receiver and the captured curveParams to y_2.a.
 */
package app.ui.spread

import q2.w_2
import q2.y_2
import v1.b0_2

class SpreadSemanticsBlock(
    private val curveParams: w_2
) : (b0_2) -> Unit {
    override fun invoke(p1: b0_2) {
        y_2.a(p1, curveParams)
    }
}
