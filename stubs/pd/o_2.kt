// Stands in for Realtime Database's Query (obfuscated as pd.o_2) over the database a at the path b: c()
// orders the children by key (as the stand-in keeps them), b() keeps the last count, a() adds a
// value registration.
package pd

open class o_2 internal constructor(@JvmField val a: h_2, @JvmField val b: ud.k_2, @JvmField val c: Int) {

    fun c(): o_2 = o_2(a, b, c)

    fun b(count: Int): o_2 {
        require(count > 0) { "Limit must be a positive integer!" }
        return o_2(a, b, count)
    }

    fun a(registration: ud.w0_2) {
        a.k(Runnable { registration.deliver() })
    }
}
