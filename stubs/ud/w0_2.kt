// Stands in for Realtime Database's ValueEventRegistration (obfuscated as ud.w0_2): when the query adds
// it, the listener gets the value at the query's path once, on the database's turn of the main looper
// (the stand-in has only single-value listeners).
package ud

import pd.b_2
import pd.e_2
import pd.h_2
import pd.q_2

class w0_2(private val repo: h_2, private val listener: q_2, private val spec: zd.k_2) {

    internal fun deliver() {
        val node = repo.root.at(spec.a.keys).last(spec.b)
        listener.b(b_2(ce.i_2(node), e_2(repo, spec.a)))
    }
}
