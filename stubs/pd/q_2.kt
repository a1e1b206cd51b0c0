// Stands in for Realtime Database's ValueEventListener (obfuscated as pd.q_2): a() is onCancelled,
// b() onDataChange.
package pd

interface q_2 {
    fun a(error: c_2)

    fun b(snapshot: b_2)
}
