// Stands in for Realtime Database's QuerySpec (obfuscated as zd.k_2): the path a and the query's
// limitToLast count b (0 for none).
package zd

class k_2(@JvmField val a: ud.k_2, @JvmField val b: Int)
