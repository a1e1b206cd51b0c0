/*
 * Icon constraint: links p1.d to tRef and p1.f to bRef, applies s_2.a to p1.g with labelRef.e and
 * margin, then passes "spread".
 */
package app.ui.spread

import q2.e_2
import q2.f_2
import q2.h_2
import q2.q_2
import q2.s_2
import q2.z_2

class SpreadBiasConstraints(
    private val tRef: h_2.b_2,
    private val bRef: h_2.b_2,
    private val labelRef: f_2,
    private val margin: Float
) : (e_2) -> Unit {
    override fun invoke(p1: e_2) {
        z_2.a(p1.d, tRef)
        z_2.a(p1.f, bRef)
        s_2.a(p1.g, labelRef.e, this.margin, 4)
        p1.a(q_2("spread"))
    }
}
