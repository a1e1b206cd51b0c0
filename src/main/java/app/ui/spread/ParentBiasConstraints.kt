/*
 * Label constraint: applies s_2.a to p1.g with endGuide and margin, then calls p1.a with
 * q_2("parent").
 */
package app.ui.spread

import q2.e_2
import q2.h_2
import q2.q_2
import q2.s_2

class ParentBiasConstraints(
    private val endGuide: h_2.a_2,
    private val margin: Float
) : (e_2) -> Unit {
    override fun invoke(p1: e_2) {
        s_2.a(p1.g, endGuide, this.margin, 4)
        p1.a(q_2("parent"))
    }
}
