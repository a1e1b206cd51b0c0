// Stands in for Realtime Database's PriorityUtilities (obfuscated as vb.e_2): C() is the priority node
// of a write, empty when none is given.
package vb

import ce.n_2

object e_2 {
    @JvmStatic
    fun C(path: ud.k_2, priority: Any?): n_2 = if (priority == null) n_2.EMPTY else ce.o_2.b(priority, null)
}
