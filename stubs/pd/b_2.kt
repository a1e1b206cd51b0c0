// Stands in for Realtime Database's DataSnapshot (obfuscated as pd.b_2): a is its indexed node, b the
// reference it was read at.
package pd

class b_2(@JvmField val a: ce.i_2, @JvmField val b: e_2)
