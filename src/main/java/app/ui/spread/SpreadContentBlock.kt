/*
 * Wraps a SpreadTitle call as a (h_2, Int) -> Unit lambda, forwarding every stored field and the
 * composer while ignoring changed.
 */
package app.ui.spread

import font.k_2
import k0.h_2

class SpreadContentBlock(
    private val color: Long,
    private val label: String,
    private val startIconRes: Int,
    private val endIconRes: Int,
    private val labelColor: Long,
    private val labelStyle: k_2,
    private val flags: Int,
    private val padding: Int
) : (h_2, Int) -> Unit {
    override fun invoke(p1: h_2, changed: Int) {
        // The lowest bit of flags is always set before the call, so flags 6 is sent as 7 and 7
        // stays 7.
        SpreadTitle(
            this.color,
            this.label,
            this.startIconRes,
            this.endIconRes,
            this.labelColor,
            this.labelStyle,
            p1,
            vb.e_2.K(this.flags or 1),
            this.padding
        )
    }
}
