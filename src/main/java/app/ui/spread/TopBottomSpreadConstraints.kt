/*
 * Start-icon constraint: links p1.d and p1.f to the two references, applies s_2.a to p1.e and p1.g
 * with zero margin, then passes "spread".
 */
package app.ui.spread

import q2.e_2
import q2.h_2
import q2.q_2
import q2.s_2
import q2.z_2

class TopBottomSpreadConstraints(
    private val tRef: h_2.b_2,
    private val bRef: h_2.b_2,
    private val endGuide: h_2.a_2
) : (e_2) -> Unit {
    override fun invoke(p1: e_2) {
        z_2.a(p1.d, tRef)
        z_2.a(p1.f, bRef)
        s_2.a(p1.e, p1.c.e, 0.0f, 6)
        s_2.a(p1.g, endGuide, 0.0f, 6)
        p1.a(q_2("spread"))
    }
}
