// Stands in for the listener of Realtime Database's addListenerForSingleValueEvent (obfuscated as pd.l_2),
// which hands the query's one answer to the caller's listener.
package pd

class l_2(query: o_2, private val listener: q_2) : q_2 {
    override fun a(error: c_2) = listener.a(error)

    override fun b(snapshot: b_2) = listener.b(snapshot)
}
